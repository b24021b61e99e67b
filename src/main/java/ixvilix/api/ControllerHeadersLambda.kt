/*
 * Header-building callback that appends an Authorization value and an Accept-Version value, both
 * read from the provider, to a Ktor HeadersBuilder.
 */
package ixvilix.api

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class ControllerHeadersLambda(private val config: ControllerProvider) : (HeadersBuilder)-> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.Authorization, config.authorizationValue())
        builder.append("Accept-Version", config.apiVersion)
    }
}
