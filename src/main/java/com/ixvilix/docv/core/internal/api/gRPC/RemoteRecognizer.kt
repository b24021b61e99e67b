package com.ixvilix.docv.core.internal.api.gRPC

import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentQualityCheckResponse
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentVerifyResponse
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.SelfieQualityCheckResponse
import kotlinx.coroutines.flow.Flow
import ixvilix.documents.DocumentListener

/**
 * Maps IRemoteRecognizer calls one-to-one onto IFeedbackClient calls.
 */
internal class RemoteRecognizer : IRemoteRecognizer {
    /**
     * Fixed to GrpcClient, and calls pass through with no caching or mapping.
     */
    private val client: IFeedbackClient<DocumentQualityCheckResponse> = GrpcClient()

    override suspend fun getDocumentFeedback(image: DocumentListener): Flow<DocumentQualityCheckResponse> {
        return client.sendDocument(image)
    }

    override suspend fun getSelfieFeedback(image: DocumentListener): Flow<SelfieQualityCheckResponse> {
        return client.sendSelfie(image)
    }

    override suspend fun verifyDocument(image: DocumentListener): Flow<DocumentVerifyResponse> {
        return client.verify(image)
    }
}
