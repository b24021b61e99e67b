/*
 * Appends an Authorization header and an Accept-Version header, both taken from the given
 * AuthProvider, to a Ktor request.
 */
package ixvilix.api

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class AuthHeadersBuilder(private val authProvider: AuthProvider) : (HeadersBuilder) -> Unit {
  override fun invoke(builder: HeadersBuilder) {
    builder.append(HttpHeaders.Authorization, authProvider.authorizationHeader())
    builder.append("Accept-Version", authProvider.apiVersion)
  }
}
