/*
 * Serializable entry giving one document type and the regions where it is accepted, under an
 * explicit serial name.
 */
package ixvilix.config

import com.ixvilix.docv.core.ui.DocumentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixvilix.docv.core.internal.api.contracts.CustomerConfigContract.AcceptedDocumentType")
data class  AcceptedDocumentType(val documentType:DocumentType, val regions:List<AcceptedDocumentRegion>)
