/*
 * A serializable request body holding a version and a platform, both with defaults, under a fixed
 * serial name.
 */
package ixvilix.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * FeatureConfig request.
 */
@Serializable
@SerialName("com.ixvilix.docv.core.internal.api.APIContract.FeatureConfig.Request")
data class FeatureConfigRequest (
    val version : String = "2.14.0",
    val platform: String = "android"
) {
    /**
     * Prints as "Request(...)", whatever the class is named.
     */
    override fun toString(): String = "Request(version=$version, platform=$platform)"
}
