package ixvilix.api

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

object JsonConfigurer : (ContentNegotiation.Config) -> Unit {
    override fun invoke(config: ContentNegotiation.Config) {
        // Content negotiation uses the shared JsonHolder.json instance and its settings.
        config.json(JsonHolder.json)
    }
}
