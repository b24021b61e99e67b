package feedback.v1

import com.connectrpc.Headers
import com.connectrpc.ServerOnlyStreamInterface
import feedback.v1.ImageFeedback.DocumentQualityCheckRequest
import feedback.v1.ImageFeedback.DocumentQualityCheckResponse
import feedback.v1.ImageFeedback.DocumentVerifyRequest
import feedback.v1.ImageFeedback.DocumentVerifyResponse
import feedback.v1.ImageFeedback.SelfieQualityCheckRequest
import feedback.v1.ImageFeedback.SelfieQualityCheckResponse
import feedback.v1.ImageFeedback.SelfieVerifyRequest
import feedback.v1.ImageFeedback.SelfieVerifyResponse

/** ClientService server-streaming endpoints. */
interface ClientServiceClientInterface {

    /**
     * Server-streaming call to feedback.v1.ClientService.DocumentQualityCheck.
     */
    suspend fun documentQualityCheck(headers: Headers = emptyMap()): ServerOnlyStreamInterface<DocumentQualityCheckRequest, DocumentQualityCheckResponse>

    /**
     * Server-streaming call to feedback.v1.ClientService.DocumentVerify.
     */
    suspend fun documentVerify(headers: Headers = emptyMap()): ServerOnlyStreamInterface<DocumentVerifyRequest, DocumentVerifyResponse>

    /**
     * Server-streaming call to feedback.v1.ClientService.SelfieQualityCheck.
     */
    suspend fun selfieQualityCheck(headers: Headers = emptyMap()): ServerOnlyStreamInterface<SelfieQualityCheckRequest, SelfieQualityCheckResponse>

    /**
     * Server-streaming call to feedback.v1.ClientService.SelfieVerify.
     */
    suspend fun selfieVerify(headers: Headers = emptyMap()): ServerOnlyStreamInterface<SelfieVerifyRequest, SelfieVerifyResponse>
}
