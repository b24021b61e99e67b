/*
 * Pairs a Ktor request builder with a retry flag, true unless given otherwise, that disableRetry
 * switches off.
 */
package ixvilix.payload

import io.ktor.client.request.HttpRequestBuilder

data class APIRequestPayload @JvmOverloads constructor(
    val request: HttpRequestBuilder,
    override var canRetry: Boolean = true
) : RetryPayload {
    override fun disableRetry() {
        canRetry = false
    }
}
