/*
 * Serializable region entry pairing a country code with its jurisdiction list, under an explicit
 * serial name.
 */
package ixvilix.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixvilix.docv.core.internal.api.contracts.CustomerConfigContract.AcceptedDocumentRegion")
data class AcceptedDocumentRegion(
    val countryCode: String,
    val jurisdictions: List<String>
)
