/*
 * The recognizer used by the rest of the SDK, offering document feedback, selfie feedback and
 * document verification as flows; RemoteRecognizer passes each call to a feedback client.
 */
package com.ixvilix.docv.core.internal.api.gRPC

import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentQualityCheckResponse
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentVerifyResponse
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.SelfieQualityCheckResponse
import kotlinx.coroutines.flow.Flow
import ixvilix.documents.CapturedImage

interface IRemoteRecognizer {
    suspend fun getDocumentFeedback(image: CapturedImage): Flow<DocumentQualityCheckResponse>
    suspend fun getSelfieFeedback(image: CapturedImage): Flow<SelfieQualityCheckResponse>
    suspend fun verifyDocument(image: CapturedImage): Flow<DocumentVerifyResponse>
}
