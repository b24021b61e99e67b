/*
 * Sends recognizer calls to a gRPC client and converts the protobuf feedback responses into the
 * SDK's own response types, logging most converted responses. getImageContext decides whether an
 * outgoing image is a selfie, a document front or a document back, using the frames replayed by
 * the feedback flow hub. The protobuf converters map each wire enum through the matching fromInt
 * by its number. The multipart DocumentQualityCheck converter maps booleans instead.
 */
package com.ixvilix.docv.core.internal.api.gRPC

import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentQualityCheckResponse
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentVerifyResponse
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.SelfieQualityCheckResponse
import kotlinx.coroutines.flow.Flow
import ixvilix.documents.CapturedImage
import com.ixvilix.docv.core.internal.api.gRPC.enums.BackImageRequirement
import com.ixvilix.docv.core.internal.api.gRPC.enums.DocumentExpirationCheck
import com.ixvilix.docv.core.internal.api.gRPC.enums.DocumentSupportCheck
import com.ixvilix.docv.core.internal.api.gRPC.enums.QualityCheck
import com.ixvilix.docv.core.internal.api.gRPC.enums.ResultCheck
import com.ixvilix.docv.core.internal.api.gRPC.enums.SelfieDetection
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentDetectionDetail
import feedback.v1.ImageFeedback
import ixvilix.cache.Resolver
import ixvilix.feedback2.DocumentQualityCheck
import ixvilix.feedback4.DetectionType
import ixvilix.feedback4.FeedbackFlowHub
import ixvilix.feedback4.LatestImageLogger
import ixvilix.feedback4.LatestImageSuccessLogger
import ixvilix.logging.LogStore
import ixvilix.logging.debug

internal class RemoteRecognizer : IRemoteRecognizer {
    /**
     * A single GrpcClient, created with the recognizer, serves all three calls, and the flows it
     * returns are passed on unchanged.
     */
    private val client: IFeedbackClient<DocumentQualityCheckResponse> = GrpcClient()

    override suspend fun getDocumentFeedback(image: CapturedImage): Flow<DocumentQualityCheckResponse> {
        return client.sendDocument(image)
    }

    override suspend fun getSelfieFeedback(image: CapturedImage): Flow<SelfieQualityCheckResponse> {
        return client.sendSelfie(image)
    }

    override suspend fun verifyDocument(image: CapturedImage): Flow<DocumentVerifyResponse> {
        return client.verify(image)
    }
}

fun getImageContext(isSelfie: Boolean = false): ImageFeedback.ImageContext {
    // Selfie images get the selfie context without consulting the hub.
    if (isSelfie) {
        return ImageFeedback.ImageContext.IMAGE_CONTEXT_SELFIE
    }
    val flowHub = Resolver.resolve(FeedbackFlowHub::class)
    // Prefer the most recent image that passed the quality checks
    val lastAcceptedImage = flowHub.feedbackFlow.replayCache.lastOrNull { it.hasAcceptableQuality }
    // Logs the accepted frame, or null, before any fallback is tried.
    debug(flowHub.logger, LatestImageSuccessLogger(lastAcceptedImage))
    var lastImage = lastAcceptedImage
    if (lastImage == null) {
        // Otherwise fall back to the most recent image of any quality
        val fallbackHub = Resolver.resolve(FeedbackFlowHub::class)
        lastImage = fallbackHub.feedbackFlow.replayCache.lastOrNull()
        debug(fallbackHub.logger, LatestImageLogger(lastImage))
    }
    return if (lastImage != null) {
        // A passport, or a document whose last frame still requires back capture, gives FRONT; any
        // other detected document gives BACK.
        if (lastImage.detectionType == DetectionType.PASSPORT || lastImage.requiresBackCapture) {
            ImageFeedback.ImageContext.IMAGE_CONTEXT_FRONT
        } else {
            ImageFeedback.ImageContext.IMAGE_CONTEXT_BACK
        }
    } else {
        // With an empty replay cache, FRONT is the default.
        ImageFeedback.ImageContext.IMAGE_CONTEXT_FRONT
    }
}

internal fun ImageFeedback.DocumentQualityCheckResponse.toDocumentQualityCheckResponse(): DocumentQualityCheckResponse {
    // Each quality field goes through QualityCheck.fromInt with the wire enum's number, so the two
    // numberings must agree; the detection detail is copied field by field.
    val response = DocumentQualityCheckResponse(
        imageId = this.clientImageId,
        documentDetected = QualityCheck.fromInt(this.hasDetection.number),
        documentDetectionDetail = DocumentDetectionDetail(
            requiresBack = this.detectionDetail.requiresBack,
            isPassport = this.detectionDetail.isPassport
        ),
        hasBlur = QualityCheck.fromInt(this.hasBlur.number),
        hasGlare = QualityCheck.fromInt(this.hasGlare.number),
        tooClose = QualityCheck.fromInt(this.tooClose.number),
        tooFar = QualityCheck.fromInt(this.tooFar.number)
    )
    debug(Resolver.resolve(LogStore::class)) { "DocumentQualityCheckResponse: $response" }
    return response
}

internal fun DocumentQualityCheck.toDocumentQualityCheckResponse(): DocumentQualityCheckResponse {
    // Only detection and blur are reported here, so glare, too close and too far are always
    // PASSED; a true hasDetection gives PASSED, while a true hasBlur gives FAILED.
    return DocumentQualityCheckResponse(
        imageId = this.imageId,
        documentDetected = if (this.hasDetection) QualityCheck.QUALITY_CHECK_PASSED else QualityCheck.QUALITY_CHECK_FAILED,
        documentDetectionDetail = DocumentDetectionDetail(
            requiresBack = this.requiresBack,
            isPassport = this.isPassport
        ),
        hasBlur = if (this.hasBlur) QualityCheck.QUALITY_CHECK_FAILED else QualityCheck.QUALITY_CHECK_PASSED,
        hasGlare = QualityCheck.QUALITY_CHECK_PASSED,
        tooClose = QualityCheck.QUALITY_CHECK_PASSED,
        tooFar = QualityCheck.QUALITY_CHECK_PASSED
    )
}

internal fun ImageFeedback.DocumentVerifyResponse.toDocumentVerifyResponse(): DocumentVerifyResponse {
    // classifiedDocument and the image ID list are passed through; support, expiry and back-image
    // fields map to their own enums and the remaining checks to ResultCheck, each by wire number.
    val verifyResponse = DocumentVerifyResponse(
        classifiedDocument = this.classifiedDocument,
        supportedDocumentCheck = DocumentSupportCheck.fromInt(this.supportedDocument.number),
        documentExpirationCheck = DocumentExpirationCheck.fromInt(this.expiredDocument.number),
        backImageRequirement = BackImageRequirement.fromInt(this.backImageRequirement.number),
        documentTypeAccepted = ResultCheck.fromInt(this.documentTypeAccepted.number),
        documentCountryAccepted = ResultCheck.fromInt(this.documentCountryAccepted.number),
        documentJurisdictionAccepted = ResultCheck.fromInt(this.documentJurisdictionAccepted.number),
        documentDetected = ResultCheck.fromInt(this.documentDetected.number),
        blur = ResultCheck.fromInt(this.blur.number),
        glare = ResultCheck.fromInt(this.glare.number),
        skewed = ResultCheck.fromInt(this.skewed.number),
        bright = ResultCheck.fromInt(this.bright.number),
        imageIds = this.imageIdsList
    )
    debug(Resolver.resolve(LogStore::class)) { "DocumentVerifyResponse: $verifyResponse" }
    return verifyResponse
}

internal fun ImageFeedback.SelfieQualityCheckResponse.toSelfieQualityCheckResponse(): SelfieQualityCheckResponse {
    // selfieDetected maps to SelfieDetection, which passedSelfieDetection tests for
    // SELFIE_DETECTED; the remaining fields map to QualityCheck by number.
    val response = SelfieQualityCheckResponse(
        clientImageID = this.clientImageId,
        selfieDetected = SelfieDetection.fromInt(this.selfieDetected.number),
        hasBlur = QualityCheck.fromInt(this.hasBlur.number),
        hasGlare = QualityCheck.fromInt(this.hasGlare.number),
        multipleFaces = QualityCheck.fromInt(this.multipleFaces.number),
        tooClose = QualityCheck.fromInt(this.tooClose.number),
        tooFar = QualityCheck.fromInt(this.tooFar.number)
    )
    debug(Resolver.resolve(LogStore::class)) { "SelfieQualityCheckResponse: $response" }
    return response
}
