/*
 * Holds one Json instance, built once with JsonConfig, for shared use.
 */
package ixvilix.api

import kotlinx.serialization.json.Json

internal abstract class JsonHolder {
    companion object {
        val json = Json(builderAction = JsonConfig)
    }
}
