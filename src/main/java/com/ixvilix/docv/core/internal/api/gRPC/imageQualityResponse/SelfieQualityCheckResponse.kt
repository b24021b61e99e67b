/*
 * Carries the quality results for one selfie image and turns them into an IxvilixImageFeedback.
 * The detection type and the acceptability flag both start from passedSelfieDetection on
 * selfieDetected, and acceptability also needs tooFar and tooClose to pass. toIxvilixImageFeedback
 * passes these derived values, along with failedQuality for tooClose and tooFar, into the
 * feedback. hasBlur, hasGlare and multipleFaces are not read here.
 */
package com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse

import com.ixvilix.docv.core.internal.api.gRPC.IImageQualityResponse
import com.ixvilix.docv.core.internal.api.gRPC.enums.QualityCheck
import com.ixvilix.docv.core.internal.api.gRPC.enums.SelfieDetection

import ixvilix.feedback4.DetectionType
import ixvilix.feedback4.IxvilixImageFeedback

data class SelfieQualityCheckResponse(
    val clientImageID: String,
    val selfieDetected: SelfieDetection,
    val hasBlur: QualityCheck,
    val hasGlare: QualityCheck,
    val multipleFaces: QualityCheck,
    val tooClose: QualityCheck,
    val tooFar: QualityCheck
)  : IImageQualityResponse {

    /**
     * The arguments are positional, so their order must match the IxvilixImageFeedback
     * constructor. tooClose is passed before tooFar.
     */
    override fun toIxvilixImageFeedback(): IxvilixImageFeedback {
        return IxvilixImageFeedback(
            // Client identification
            clientImageID,

            // Is the image acceptable?
            feedbackIsAcceptable,

            false,
            false,

            passedSelfieDetection(selfieDetected),

            detectionType,

            false,

            // For selfie we list errors for quality too
            failedQuality(tooClose),
            failedQuality(tooFar)
        )
    }

    override val detectionType: DetectionType
        get() {
            // Selfie detection alone picks the type, and the quality checks do not affect it.
            return if (passedSelfieDetection(selfieDetected))
                DetectionType.BIOMETRIC_SELFIE
            else
                DetectionType.NO_DETECTION
        }

    val feedbackIsAcceptable: Boolean
        get() {
            // All three checks must pass, so a detected selfie that is too far still yields false.
            return (passedSelfieDetection(selfieDetected)
                && passedQuality(tooFar)
                && passedQuality(tooClose))
        }
}
