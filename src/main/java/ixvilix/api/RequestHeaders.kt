/*
 * Fills request headers from an UploadClient: it always adds authorization and API version, and
 * adds one client error value when asked.
 */
package ixvilix.api

import io.ktor.http.HttpHeaders

class RequestHeaders(
  val config: ixvilix.api.UploadClient,
  val includeClientError: kotlin.Boolean,
  val clientErrors: ixvilix.api.RequestMetadata
) : kotlin.Function1<io.ktor.http.HeadersBuilder, kotlin.Unit> {
  public open operator override fun invoke(builder: io.ktor.http.HeadersBuilder) {
    builder.append(HttpHeaders.Authorization, config.authorizationHeader)
    builder.append("Accept-Version", config.apiVersion)
    if (includeClientError) {
      // firstNotNullOf takes the first non-null value in the metadata map and throws if there is
      // none, for example when the map is empty.
      builder.append(
          "X-Client-Error",
          clientErrors.metadata.firstNotNullOf { entry -> entry.value })
    }
  }
}
