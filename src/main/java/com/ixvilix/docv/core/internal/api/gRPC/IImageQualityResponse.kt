/*
 * Shared enum checks for quality-check responses, plus the conversion into an IxvilixImageFeedback
 * and the detected type that each implementer must supply.
 */
package com.ixvilix.docv.core.internal.api.gRPC

import com.ixvilix.docv.core.internal.api.gRPC.enums.DocumentDetection
import com.ixvilix.docv.core.internal.api.gRPC.enums.QualityCheck
import com.ixvilix.docv.core.internal.api.gRPC.enums.SelfieDetection
import ixvilix.feedback4.Detection
import ixvilix.feedback4.IxvilixImageFeedback

interface IImageQualityResponse {
    /**
     * failedQuality and passedQuality are not opposites: any QualityCheck value other than these
     * two makes both return false.
     */
    fun failedQuality(field: QualityCheck): Boolean {
        return field == QualityCheck.QUALITY_CHECK_FAILED
    }

    fun passedQuality(field: QualityCheck): Boolean {
        return field == QualityCheck.QUALITY_CHECK_PASSED
    }

    /**
     * Every detection except NO_DETECTION counts as passed.
     */
    fun passedDetection(field: Detection): Boolean {
        return field != Detection.NO_DETECTION
    }

    fun passedDocDetection(field: DocumentDetection): Boolean {
        // Either side of a document counts as detected; any other DocumentDetection value does
        // not.
        return field == DocumentDetection.DOCUMENT_FRONT || field == DocumentDetection.DOCUMENT_BACK
    }

    /** type of what was detected **/
    val detectionType: Detection

    fun toIxvilixImageFeedback(): IxvilixImageFeedback

    fun passedSelfieDetection(field: SelfieDetection): Boolean {
        return field == SelfieDetection.SELFIE_DETECTED
    }
}
