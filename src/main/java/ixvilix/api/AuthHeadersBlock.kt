/*
 * Header builder block that appends an Authorization value built by BaseApiClient.bearerHeader
 * from the token, then the module's Accept-Version.
 */
package ixvilix.api

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class AuthHeadersBlock(
    private val service: PkceAuthModule,
    private val token: String
) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, BaseApiClient.bearerHeader(token))
        headers.append("Accept-Version", service.apiVersion)
    }

}
