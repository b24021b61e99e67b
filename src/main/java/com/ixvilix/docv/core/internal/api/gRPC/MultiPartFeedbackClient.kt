package com.ixvilix.docv.core.internal.api.gRPC

import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentQualityCheckResponse
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentVerifyResponse
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.SelfieQualityCheckResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ixvilix.documents.CapturedImage
import ixvilix.feedback2.DocumentQualityCheck
import ixvilix.feedback2.FeedbackDocumentClient

class MultiPartFeedbackClient : IFeedbackClient<DocumentQualityCheckResponse> {

    private val client = FeedbackDocumentClient()

    override suspend fun sendDocument(image: CapturedImage): Flow<DocumentQualityCheckResponse> {
        // Submission happens on each collection of the flow, so collecting twice submits the image
        // twice.
        return callbackFlow {
            val response = client.submitFeedback(image)
            send(toDocumentQualityCheckResponse(response))

            // The flow emits one response and then stays open until the collector cancels, so it
            // never completes by itself.
            awaitClose()
        }
    }

    // The multipart feedback call checks documents only; selfie checks and verification are
    // asked of the Connect service.
    override suspend fun sendSelfie(image: CapturedImage): Flow<SelfieQualityCheckResponse> {
        return GrpcClient().sendSelfie(image)
    }

    override suspend fun verify(image: CapturedImage): Flow<DocumentVerifyResponse> {
        return GrpcClient().verify(image)
    }
}

/** The quality check answer of the multipart feedback call, in the form the Connect checks give. */
private fun toDocumentQualityCheckResponse(check: DocumentQualityCheck): DocumentQualityCheckResponse =
    check.toDocumentQualityCheckResponse()
