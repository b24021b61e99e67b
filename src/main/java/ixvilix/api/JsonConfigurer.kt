/*
 * Registers the shared JsonHolder.json instance as the JSON converter for Ktor content
 * negotiation.
 */
package ixvilix.api

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json

object JsonConfigurer : (ContentNegotiationConfig) -> Unit {
    override fun invoke(config: ContentNegotiationConfig) {
        config.json(JsonHolder.json)
    }
}
