/*
 * Appends the source's bearerToken to Authorization as given, with no BaseApiClient.bearerHeader
 * formatting, plus Accept-Version.
 */
package ixvilix.api

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class TokenHeadersBlock(private val tokenSource: RunConfigClient) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, tokenSource.bearerToken)
        headers.append("Accept-Version", tokenSource.apiVersion)
    }

}
