package ixvilix.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires all three fields; the secondary constructor's true defaults never apply to
 * decoded input.
 */
@Serializable
@SerialName("com.ixvilix.docv.core.internal.api.contracts.CustomerConfigContract.Response")
data class CustomerConfigResponse(
    val acceptedDocument: List<AcceptedDocumentType>,
    val documentVerification: Boolean,
    val selfieVerification: Boolean
) {
    // Both verification steps are enabled when built from the accepted documents alone.
    constructor(acceptedDocument: List<AcceptedDocumentType>) : this(acceptedDocument, true, true)
}
