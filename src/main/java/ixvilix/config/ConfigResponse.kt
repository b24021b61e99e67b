/*
 * Serializable config response holding an id and its configurations; its toString labels itself
 * Response, not ConfigResponse.
 */
package ixvilix.config

import kotlinx.serialization.Serializable

/**
 * Represents a config response
 */
@Serializable
data class ConfigResponse(
    val configId: String,
    val configurations: List<Configuration>
) {
    override fun toString(): String =
        "Response(configId=$configId, configurations=$configurations)"
}
