/*
 * Base for API clients that resolves the session and environment configuration lazily through
 * Resolver, then reads the base URL and API version from that configuration when constructed. Each
 * instance builds its own HttpClient from HttpClientSetup, and the extra accessors return that
 * client or authorizationHeader().
 */
package ixvilix.api

import com.ixvilix.docv.core.internal.EnvironmentConfig
import com.ixvilix.docv.core.ui.ISession
import io.ktor.client.HttpClient
import ixvilix.bootstrap.EnvironmentMarker
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore

abstract class BaseApiClient : ApiService {
    private val sessionLazy = Resolver.lazyResolve(ISession::class)
    private val configLazy = Resolver.lazyResolve(EnvironmentMarker::class)
    /**
     * configLazy must stay declared above this line, because property initializers run in order
     * and getConfig() would otherwise read it before it is set. The cast throws if the resolved
     * marker is not an EnvironmentConfig.
     */
    override val baseUrl: String = (getConfig() as EnvironmentConfig).api.baseUrl
    override val apiVersion: String = (getConfig() as EnvironmentConfig).api.version

    override val httpClient: HttpClient = HttpClient(HttpClientSetup)

    companion object {
        @JvmStatic
        fun bearerHeader(license: String): String {
            return "Bearer " + license
        }
    }

    override fun authorizationHeader(): String {
        // The token is read from the session on each call, so a new token is used without
        // rebuilding the client.
        return AuthScheme.BEARER.value + " " + sessionLazy.value.accessOrNull()
    }

    fun httpClient() = httpClient

    /** The log store, resolved on first use. */
    val logger: LogStore by Resolver.lazyResolve(LogStore::class)

    val client: HttpClient get() = httpClient

    /** The Authorization header value: the bearer access token of the session. */
    val authorizationHeader: String get() = authorizationHeader()

    val bearerToken: String get() = authorizationHeader()

    fun authorizationValue(): String = authorizationHeader()
    fun getConfig(): EnvironmentMarker = configLazy.value
    fun baseUrl() = baseUrl
}
