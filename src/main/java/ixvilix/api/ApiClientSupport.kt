/*
 * Shortcuts for API clients: an auth header writer built from the feature config client that
 * Resolver returns, extra names for existing types, and an error log call that takes any value.
 */
package ixvilix.api

import io.ktor.http.HeadersBuilder
import ixvilix.cache.Resolver
import ixvilix.cache.resolve
import ixvilix.logging.LogStore
import ixvilix.logging.error

/** Adds the Authorization and Accept-Version headers of the feature config client. */
fun HeadersBuilder.withIxvilixAuthHeaders() = AuthHeaders(Resolver.resolve<FeatureConfigApi, FeatureConfigClient>())(this)

typealias SessionHeadersBuilder = AuthHeadersLambda
typealias ClientConfigService = BaseApiClient

/** Logs at error level a message supplier whose text is typed as Any. */
fun LogStore.error(message: () -> Any) = error { message().toString() }
