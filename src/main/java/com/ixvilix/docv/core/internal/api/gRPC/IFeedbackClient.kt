/*
 * Declares a backend client's three calls, document quality check, selfie quality check and
 * document verification, each answered as a flow of responses. No member uses the type parameter
 * T.
 */
package com.ixvilix.docv.core.internal.api.gRPC

import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentQualityCheckResponse
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentVerifyResponse
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.SelfieQualityCheckResponse
import kotlinx.coroutines.flow.Flow
import ixvilix.documents.CapturedImage

interface IFeedbackClient<T> {
    suspend fun sendDocument(image: CapturedImage): Flow<DocumentQualityCheckResponse>
    suspend fun sendSelfie(image: CapturedImage): Flow<SelfieQualityCheckResponse>
    suspend fun verify(image: CapturedImage): Flow<DocumentVerifyResponse>
}
