/*
 * Serializable string key/value pair whose serial name places it in the run configuration
 * contract.
 */
package ixvilix.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixvilix.docv.core.internal.api.contracts.RunConfigContract.Configuration")
data class Configuration(
    val key: String,
    val value: String
)
