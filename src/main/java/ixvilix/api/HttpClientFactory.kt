/*
 * Builds Ktor HTTP clients with fixed timeouts and JSON content negotiation, and hands out the one
 * shared Json instance held by JsonHolder.
 */
package ixvilix.api

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Contract for working with HTTP client.
 */
abstract class HttpClientFactory {
    companion object {
        fun json(): Json {
            return JsonHolder.json
        }

        /**
         * @param engine engine to build the client on, or null for the default engine
         */
        fun createClient(engine: HttpClientEngine?): HttpClient {
            // A null engine falls back to Ktor's default engine. The resulting client is then
            // reconfigured with the plugins below.
            return (engine?.let { HttpClient(it) } ?: HttpClient()).config {
                install(HttpTimeout) {
                    // The request timeout covers a whole request: 6 minutes is 360000 ms.
                    // Connecting is capped at 15 seconds, which is 15000 ms.
                    requestTimeoutMillis = 6.minutes.inWholeMilliseconds
                    connectTimeoutMillis = 15.seconds.inWholeMilliseconds
                }
                install(ContentNegotiation) {
                    json()
                }
            }
        }
    }
}
