package ixvilix.api

import io.ktor.http.HeadersBuilder
import ixvilix.cache.Resolver
import ixvilix.cache.resolve

/** Adds the Authorization and Accept-Version headers of the feature config client. */
fun HeadersBuilder.withIxvilixAuthHeaders() = AuthHeaders(Resolver.resolve<HostModule, HostServiceModule>())(this)

typealias SessionHeadersBuilder = AuthHeadersLambda
typealias ClientConfigService = BaseApiClient
