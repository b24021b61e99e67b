/*
 * Adds an Authorization header and an Accept-Version header, both read from the AuthService, to a
 * Ktor request's headers.
 */
package ixvilix.api

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class AuthHeaderBuilder(private val service: AuthService) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.Authorization, service.authorization)
        builder.append("Accept-Version", service.acceptVersion)
    }
}
