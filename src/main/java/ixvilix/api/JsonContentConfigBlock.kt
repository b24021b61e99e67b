package ixvilix.api

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

object JsonContentConfigBlock : (ContentNegotiation.Config) -> Unit {
    override fun invoke(config: ContentNegotiation.Config) {
        // Uses the shared JsonHolder.json settings for all negotiated JSON bodies.
        config.json(JsonHolder.json)
    }

}
