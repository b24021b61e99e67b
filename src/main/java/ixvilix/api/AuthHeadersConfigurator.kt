/*
 * Adds two headers to each request built with it: Authorization, taken from the credentials'
 * authorizationHeader(), and Accept-Version, taken from their apiVersion.
 */
package ixvilix.api

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class AuthHeadersConfigurator(
    private val credentials: BaseApiClient
) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.apply {
            append(HttpHeaders.Authorization, credentials.authorizationHeader())
            append("Accept-Version", credentials.apiVersion)
        }
    }
}
