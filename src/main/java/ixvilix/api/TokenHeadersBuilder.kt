/*
 * Appends Authorization and Accept-Version headers to a Ktor headers builder, reading both from
 * the UploadClient each time it is invoked.
 */
package ixvilix.api

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class TokenHeadersBuilder(private val provider: UploadClient) : (HeadersBuilder) -> Unit {
    override operator fun invoke(h: HeadersBuilder) {
        h.append(HttpHeaders.Authorization, provider.authorizationHeader)
        h.append("Accept-Version", provider.apiVersion)
    }
}
