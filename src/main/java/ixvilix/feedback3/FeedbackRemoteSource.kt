/*
 * Fetches quality feedback for a captured image from a RemoteRecognizer and mirrors each response
 * into the shared IRemoteFeedbackFlow as it is collected. The two methods differ only in the
 * document or selfie call they make.
 */
package ixvilix.feedback3

import com.ixvilix.docv.core.internal.api.gRPC.IRemoteFeedbackFlow
import com.ixvilix.docv.core.internal.api.gRPC.RemoteRecognizer
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentQualityCheckResponse
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.SelfieQualityCheckResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ixvilix.cache.Resolver
import ixvilix.documents.CapturedImage

internal class FeedbackRemoteSource {
    /**
     * Resolved on first use, when the first response passes through a returned flow.
     */
    private val feedbackFlow by Resolver.resolveLazy(IRemoteFeedbackFlow::class)
    private val recognizer = RemoteRecognizer()

    suspend fun getDocumentFeedbackFlow(request: CapturedImage): Flow<DocumentQualityCheckResponse> =
        recognizer.getDocumentFeedback(request).onEach { feedbackFlow.sendEvent(it) }

    suspend fun getSelfieFeedbackFlow(request: CapturedImage): Flow<SelfieQualityCheckResponse> =
        recognizer.getSelfieFeedback(request).onEach { feedbackFlow.sendEvent(it) }
}
