package feedback.v1

import com.connectrpc.Headers
import com.connectrpc.MethodSpec
import com.connectrpc.ProtocolClientInterface
import com.connectrpc.ServerOnlyStreamInterface
import com.connectrpc.StreamType
import feedback.v1.ImageFeedback.DocumentQualityCheckRequest
import feedback.v1.ImageFeedback.DocumentQualityCheckResponse
import feedback.v1.ImageFeedback.DocumentVerifyRequest
import feedback.v1.ImageFeedback.DocumentVerifyResponse
import feedback.v1.ImageFeedback.SelfieQualityCheckRequest
import feedback.v1.ImageFeedback.SelfieQualityCheckResponse
import feedback.v1.ImageFeedback.SelfieVerifyRequest
import feedback.v1.ImageFeedback.SelfieVerifyResponse

/** Default implementation of [ClientServiceClientInterface], a coroutine client. */
class ClientServiceClient(private val client: ProtocolClientInterface) : ClientServiceClientInterface {

    /** Call feedback.v1.ClientService.DocumentQualityCheck. */
    override suspend fun documentQualityCheck(headers: Headers): ServerOnlyStreamInterface<DocumentQualityCheckRequest, DocumentQualityCheckResponse> = client.serverStream(
        headers,
        MethodSpec(
            "feedback.v1.ClientService/DocumentQualityCheck",
            DocumentQualityCheckRequest::class,
            DocumentQualityCheckResponse::class,
            StreamType.SERVER
        )
    )

    /** Call feedback.v1.ClientService.DocumentVerify. */
    override suspend fun documentVerify(headers: Headers): ServerOnlyStreamInterface<DocumentVerifyRequest, DocumentVerifyResponse> = client.serverStream(
        headers,
        MethodSpec(
            "feedback.v1.ClientService/DocumentVerify",
            DocumentVerifyRequest::class,
            DocumentVerifyResponse::class,
            StreamType.SERVER
        )
    )

    /** Call feedback.v1.ClientService.SelfieQualityCheck. */
    override suspend fun selfieQualityCheck(headers: Headers): ServerOnlyStreamInterface<SelfieQualityCheckRequest, SelfieQualityCheckResponse> = client.serverStream(
        headers,
        MethodSpec(
            "feedback.v1.ClientService/SelfieQualityCheck",
            SelfieQualityCheckRequest::class,
            SelfieQualityCheckResponse::class,
            StreamType.SERVER
        )
    )

    /** Call feedback.v1.ClientService.SelfieVerify. */
    override suspend fun selfieVerify(headers: Headers): ServerOnlyStreamInterface<SelfieVerifyRequest, SelfieVerifyResponse> = client.serverStream(
        headers,
        MethodSpec(
            "feedback.v1.ClientService/SelfieVerify",
            SelfieVerifyRequest::class,
            SelfieVerifyResponse::class,
            StreamType.SERVER
        )
    )
}
