package ixvilix.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are required; values stay as text, with no typed parsing here.
 */
@Serializable
@SerialName("com.ixvilix.docv.core.internal.api.contracts.RunConfigContract.Configuration")
data class Configuration2(
    val key: String,
    val value: String
)

/** One key/value setting of the run configuration. */
typealias Configuration = Configuration2
