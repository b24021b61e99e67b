/*
 * Appends the session client's bearer Authorization header and its API version, as Accept-Version,
 * to a request's headers.
 */
package ixvilix.api

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class AuthHeadersLambda(private val api: SessionClient): (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.Authorization, api.authorizationHeader())
        builder.append("Accept-Version", api.apiVersion)
    }
}
