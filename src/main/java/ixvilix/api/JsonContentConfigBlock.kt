/*
 * Configures content negotiation to use the shared JsonHolder.json instance for JSON bodies.
 */
package ixvilix.api

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json

object JsonContentConfigBlock : (ContentNegotiationConfig) -> Unit {
    override fun invoke(config: ContentNegotiationConfig) {
        config.json(JsonHolder.json)
    }

}
