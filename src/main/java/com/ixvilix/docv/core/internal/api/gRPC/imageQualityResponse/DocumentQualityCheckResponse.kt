/*
 * Holds the per-check quality results for one document image and turns them into an
 * IxvilixImageFeedback. detectionType picks PASSPORT or DOCUMENT only when document detection
 * passed. feedbackIsAcceptable needs the detection, distance and blur checks to pass.
 * toIxvilixImageFeedback copies these derived values into the feedback's positional arguments, and
 * mock builds a random instance with a fresh UUID.
 */
package com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse

import com.ixvilix.docv.core.internal.api.gRPC.IImageQualityResponse
import com.ixvilix.docv.core.internal.api.gRPC.enums.DocumentDetection
import com.ixvilix.docv.core.internal.api.gRPC.enums.QualityCheck
import com.ixvilix.docv.core.internal.api.gRPC.enums.SelfieDetection
import ixvilix.common.generateUuid
import ixvilix.feedback4.IxvilixImageFeedback
import ixvilix.feedback4.ImageDetectionType
import kotlin.random.Random

data class DocumentQualityCheckResponse(
    val imageId: String,
    val documentDetected: QualityCheck,
    val documentDetectionDetail: DocumentDetectionDetail,
    val hasBlur: QualityCheck,
    val hasGlare: QualityCheck,
    val tooClose: QualityCheck,
    val tooFar: QualityCheck
) : IImageQualityResponse {
    /**
     * When detection fails, isPassport is ignored and the result is NO_DETECTION.
     */
    override val detectionType: ImageDetectionType
        get() = if (passedQuality(documentDetected)) {
            if (documentDetectionDetail.isPassport) ImageDetectionType.PASSPORT
            else ImageDetectionType.DOCUMENT
        } else {
            ImageDetectionType.NO_DETECTION
        }

    /**
     * hasGlare takes no part here, so a glare failure on its own still leaves the feedback
     * acceptable.
     */
    val feedbackIsAcceptable: Boolean
        get() = passedQuality(documentDetected) && passedQuality(tooFar) && passedQuality(tooClose) && passedQuality(hasBlur)

    /**
     * Arguments are positional, so their order must match the IxvilixImageFeedback constructor.
     */
    override fun toIxvilixImageFeedback(): IxvilixImageFeedback {
        // The fourth argument is always false and hasGlare is never passed. Blur goes in as the
        // negation of passedQuality, while the closeness and distance checks go in through
        // failedQuality directly.
        return IxvilixImageFeedback(
            imageId,
            feedbackIsAcceptable,
            !passedQuality(hasBlur),
            false,
            passedQuality(documentDetected),
            detectionType,
            documentDetectionDetail.requiresBack,
            failedQuality(tooClose),
            failedQuality(tooFar)
        )
    }

    companion object {
        /**
         * Each check is drawn on its own as PASSED or FAILED, never UNSPECIFIED, so repeated calls
         * give differing combinations.
         */
        fun mock(): DocumentQualityCheckResponse = DocumentQualityCheckResponse(
            imageId = generateUuid(),
            documentDetected = if (Random.nextBoolean()) QualityCheck.QUALITY_CHECK_PASSED else QualityCheck.QUALITY_CHECK_FAILED,
            documentDetectionDetail = DocumentDetectionDetail(
                requiresBack = Random.nextBoolean(),
                isPassport = Random.nextBoolean()
            ),
            hasBlur = if (Random.nextBoolean()) QualityCheck.QUALITY_CHECK_PASSED else QualityCheck.QUALITY_CHECK_FAILED,
            hasGlare = if (Random.nextBoolean()) QualityCheck.QUALITY_CHECK_PASSED else QualityCheck.QUALITY_CHECK_FAILED,
            tooClose = if (Random.nextBoolean()) QualityCheck.QUALITY_CHECK_PASSED else QualityCheck.QUALITY_CHECK_FAILED,
            tooFar = if (Random.nextBoolean()) QualityCheck.QUALITY_CHECK_PASSED else QualityCheck.QUALITY_CHECK_FAILED
        )
    }
}
