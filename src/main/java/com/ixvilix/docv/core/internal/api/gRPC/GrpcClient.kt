/*
 * Sends captured document and selfie images to a feedback service over the Connect protocol and
 * returns the service's replies as Kotlin Flows. One ProtocolClient, built from the resolved
 * environment's host with the lite protobuf serializer, backs the generated service client that
 * all three methods share. Every call sends the same bearer header, which is built once when the
 * object is created. Each method opens a stream, builds a request from the image, and then, in a
 * launched coroutine, sends it, closes the sending side and forwards the mapped responses into the
 * callbackFlow. awaitClose keeps that flow open until the collector cancels it.
 */
package com.ixvilix.docv.core.internal.api.gRPC

import com.connectrpc.ProtocolClientConfig
import com.connectrpc.extensions.GoogleJavaLiteProtobufStrategy
import com.connectrpc.impl.ProtocolClient
import com.connectrpc.okhttp.ConnectOkHttpClient
import com.connectrpc.protocols.NetworkProtocol
import com.google.protobuf.kotlin.toByteString
import com.ixvilix.docv.core.internal.EnvironmentConfig
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentQualityCheckResponse
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.DocumentVerifyResponse
import com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse.SelfieQualityCheckResponse
import com.ixvilix.docv.core.ui.IImageManager
import com.ixvilix.docv.core.ui.ISession

import feedback.v1.ClientServiceClient
import feedback.v1.ImageFeedback.DocumentQualityCheckRequest
import feedback.v1.ImageFeedback.DocumentVerifyRequest
import feedback.v1.ImageFeedback.ImageContext
import feedback.v1.ImageFeedback.SelfieQualityCheckRequest

import java.util.concurrent.CancellationException

import ixvilix.bootstrap.EnvironmentMarker
import ixvilix.cache.Resolver
import ixvilix.documents.DocumentImage
import ixvilix.documents.CapturedImage
import ixvilix.documents.createThumbnail
import ixvilix.logging.LogStore
import ixvilix.logging.debug
import ixvilix.logging.error

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

class GrpcClient : IFeedbackClient<DocumentQualityCheckResponse> {
    private val envConfig: EnvironmentMarker by Resolver.lazyResolve()
    internal val logger: LogStore by Resolver.lazyResolve()
    /**
     * The session token is read once here, so later token changes do not reach the headers of this
     * instance.
     */
    private val token: String? = Resolver.resolve<ISession>().accessOrNull()
    private val headers = mapOf("Authorization" to listOf("Bearer $token"))

    /**
     * The host is read at construction, which forces envConfig to resolve; if it is not an
     * EnvironmentConfig, the cast throws and the client cannot be created.
     */
    private val protocolClient = ProtocolClient(
        ConnectOkHttpClient(),
        ProtocolClientConfig(
            host = (envConfig as EnvironmentConfig).environment.host,
            serializationStrategy =
                GoogleJavaLiteProtobufStrategy(),
            networkProtocol = NetworkProtocol.CONNECT
        )
    )
    private val client = ClientServiceClient(protocolClient)

    override suspend fun sendDocument(image: CapturedImage): Flow<DocumentQualityCheckResponse> =
        callbackFlow {
            // Each call opens its own stream, so concurrent calls do not share response channels.
            val stream = client.documentQualityCheck(headers)
            // Every CapturedImage passed in must be a DocumentImage, or the cast throws before
            // any request is sent.
            val request = DocumentQualityCheckRequest.newBuilder()
                .setImageId((image as DocumentImage).imageId)
                .setImage((createThumbnail(image).toByteArray()).toByteString())
                .build()

            // The coroutine runs in the producer scope, so cancelling the collector also cancels
            // the send and the response collection.
            launch {
                try {
                    val result = stream.sendAndClose(request)

                    if (result.isSuccess) {
                        // Responses are read only after a successful send; collect returns when
                        // the service closes the response channel, and send suspends until the
                        // collector takes each item.
                        stream.responseChannel().consumeAsFlow().collect { qualityCheckResponse ->
                            send(qualityCheckResponse.toDocumentQualityCheckResponse())
                        }
                    }
                    // A failed send is only logged, and the flow stays open with no items.
                    val e = result.exceptionOrNull()
                    if (e != null) {
                        logger.error { "Document Quality Check Failure: $e" }
                    }
                } catch (e: CancellationException) {
                    logger.debug { "RPC Connection Cancellation Error: ${e.message}" }
                } catch (e: Exception) {
                    logger.error { "RPC Connection Error: ${e.message}" }
                }
            }
            // Suspends until the flow is cancelled; the end of the launched coroutine does not
            // close the flow by itself.
            awaitClose()
        }

    override suspend fun sendSelfie(image: CapturedImage): Flow<SelfieQualityCheckResponse> =
        callbackFlow {
            val stream = client.selfieQualityCheck(headers)
            val request = SelfieQualityCheckRequest.newBuilder()
                .setImageId((image as DocumentImage).imageId)
                .setImage((createThumbnail(image).toByteArray()).toByteString())
                .build()

            // There is no try/catch here, unlike in sendDocument, so an exception thrown while
            // sending or collecting fails the whole flow for its collector.
            launch {
                val result = stream.sendAndClose(request)
                if (result.isSuccess) {
                    stream.responseChannel().consumeAsFlow().collect { qualityCheckResponse ->
                        send(qualityCheckResponse.toSelfieQualityCheckResponse())
                    }
                }
                val e = result.exceptionOrNull()
                if (e != null) {
                    logger.error { "Selfie Quality Check Failure: $e" }
                }
            }
            awaitClose()
        }

    override suspend fun verify(image: CapturedImage): Flow<DocumentVerifyResponse> = callbackFlow {
        val imageContext =
            getImageContext(false)
        // A back side image is paired with the accepted front image, if any
        val pairedImageId = if (imageContext == ImageContext.IMAGE_CONTEXT_BACK) {
            // For a back image, this pairs it with the accepted front image, or sends an empty id
            // if there is none; other contexts always send an empty id.
            Resolver.resolve<IImageManager>().getAcceptedFrontImageId() ?: ""
        } else {
            ""
        }
        val stream = client.documentVerify(headers)
        // Verification sends the cropped and compressed image rather than a thumbnail.
        val request = DocumentVerifyRequest.newBuilder()
            .setImageId((image as DocumentImage).imageId)
            .setImage((image.cropAndCompress(image).toByteArray()).toByteString())
            .setImageContext(imageContext)
            .setPairedImageId(pairedImageId)
            .build().also {
                logger.debug { "DocumentVerifyRequest: ID: ${it.imageId}, context: ${it.imageContext}, pairedImageId: ${it.pairedImageId}"
                }}

        launch {
            val result = stream.sendAndClose(request)
            if (result.isSuccess) {
                stream.responseChannel().consumeAsFlow().collect { qualityCheckResponse ->
                    send(qualityCheckResponse.toDocumentVerifyResponse())
                }
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                logger.error { "Document Verify Failure: $e" }
            }
        }

        awaitClose()
    }
}
