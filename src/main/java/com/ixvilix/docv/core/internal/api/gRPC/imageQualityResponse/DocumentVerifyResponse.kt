/*
 * Holds the outcome of one document verification. verifySuccess depends only on the classification
 * flag, the support check and the expiration check; the other result checks and imageIds play no
 * part in it. A separate helper counts how many of four image quality checks were declined.
 */
package com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse

import com.ixvilix.docv.core.internal.api.gRPC.ImageVerifyResponse
import com.ixvilix.docv.core.internal.api.gRPC.enums.BackImageRequirement
import com.ixvilix.docv.core.internal.api.gRPC.enums.DocumentExpirationCheck
import com.ixvilix.docv.core.internal.api.gRPC.enums.DocumentSupportCheck
import com.ixvilix.docv.core.internal.api.gRPC.enums.ResultCheck

data class DocumentVerifyResponse(
    val classifiedDocument: Boolean,
    val supportedDocumentCheck: DocumentSupportCheck,
    val documentExpirationCheck: DocumentExpirationCheck,
    val backImageRequirement: BackImageRequirement,
    val documentTypeAccepted: ResultCheck,
    val documentCountryAccepted: ResultCheck,
    val documentJurisdictionAccepted: ResultCheck,
    val documentDetected: ResultCheck,
    val blur: ResultCheck,
    val glare: ResultCheck,
    val skewed: ResultCheck,
    val bright: ResultCheck,
    val imageIds: List<String>
) : ImageVerifyResponse {

    private val isVerified: Boolean
        get() {
            return (this.classifiedDocument
                && !supportedDocumentCheck.isDeclined()
                && !documentExpirationCheck.isExpired())
        }

    /**
     * True only when at least two of the four checks are declined: blur and glare declined gives a
     * count of 2 and true, while blur alone gives 1 and false.
     */
    fun hasMultipleDeclinedImageQualityCheck(): Boolean {
        val array = listOf(glare, skewed, bright, blur)
        val count = array.count { it.isDeclined() }
        return count > 1
    }

    override fun verifySuccess(): Boolean {
        return isVerified
    }
}
