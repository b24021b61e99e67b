// Replacement for the verification backend (REST + Connect feedback service) for local runs and tests;
// not the real service. This file serves feedback.v1.ClientService over the Connect protocol
// (server streaming on HTTP/1.1, application/connect+proto), as connect-kotlin's client calls it.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import feedback.v1.ImageFeedback.DocumentDetectionDetail
import feedback.v1.ImageFeedback.DocumentQualityCheckRequest
import feedback.v1.ImageFeedback.DocumentQualityCheckResponse
import feedback.v1.ImageFeedback.QualityCheck
import feedback.v1.ImageFeedback.SelfieDetection
import feedback.v1.ImageFeedback.SelfieQualityCheckRequest
import feedback.v1.ImageFeedback.SelfieQualityCheckResponse
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.util.zip.GZIPInputStream

/**
 * The two RPCs the client calls (DocumentQualityCheck, SelfieQualityCheck). Each reads one
 * enveloped request (flag byte, 4-byte big-endian length, protobuf), measures the frame's pixels
 * (FrameQuality) and answers one enveloped response, then the end-stream frame (flag 0x02, JSON
 * `{}`, or `{"error":{...}}` when the call fails).
 */
internal object ConnectFeedback {
    const val SERVICE = "/feedback.v1.ClientService/"
    const val DOCUMENT_QUALITY_CHECK = SERVICE + "DocumentQualityCheck"
    const val SELFIE_QUALITY_CHECK = SERVICE + "SelfieQualityCheck"
    private const val CONTENT_TYPE = "application/connect+proto"
    private const val FLAG_COMPRESSED = 0x01
    private const val FLAG_END_STREAM = 0x02

    /** A Connect error: the code name of the protocol and a message. */
    class ConnectError(val code: String, message: String) : Exception(message)

    /**
     * The answer to one call, built but not yet sent. [failStatus], when set, is an HTTP status the
     * test asked for: it is turned into the Connect error code that status maps to and sent in the
     * end-stream frame.
     */
    fun handle(exchange: HttpExchange, transactionId: String?, failStatus: Int?, record: (QualityCheckRecord) -> Unit): Reply {
        val path = exchange.requestURI.path
        if (path != DOCUMENT_QUALITY_CHECK && path != SELFIE_QUALITY_CHECK) return plain(404, "unknown procedure $path")
        if (exchange.requestMethod != "POST") return plain(405, "POST only")
        val contentType = exchange.requestHeaders.getFirst("Content-Type")?.substringBefore(';')?.trim()
        if (contentType != CONTENT_TYPE) return plain(415, "Content-Type must be $CONTENT_TYPE")

        /**
         * The Connect-Timeout-Ms request header is never read, so no call here ends in
         * deadline_exceeded, unlike a Connect server, which applies the timeout the client sends.
         */
        val result = try {
            if (failStatus != null) throw ConnectError(codeForHttpStatus(failStatus), "failure requested for $path (HTTP $failStatus)")
            val message = readEnvelope(exchange)
            if (path == DOCUMENT_QUALITY_CHECK) documentQualityCheck(message, transactionId, record)
            else selfieQualityCheck(message, transactionId, record)
        } catch (e: ConnectError) {
            e
        }

        val out = ByteArrayOutputStream()
        if (result is ByteArray) out.write(envelope(0, result))
        val end = if (result is ConnectError) {
            buildJsonObject {
                put("error", buildJsonObject {
                    put("code", result.code)
                    put("message", result.message)
                })
            }
        } else {
            buildJsonObject { }
        }
        out.write(envelope(FLAG_END_STREAM, end.toString().toByteArray(Charsets.UTF_8)))
        return Reply(200, CONTENT_TYPE, out.toByteArray())
    }

    private fun documentQualityCheck(message: ByteArray, transactionId: String?, record: (QualityCheckRecord) -> Unit): ByteArray {
        val request = try {
            DocumentQualityCheckRequest.parseFrom(message)
        } catch (e: Exception) {
            throw ConnectError("invalid_argument", "not a DocumentQualityCheckRequest: ${e.message}")
        }
        val quality = FrameQuality.measure(request.image.toByteArray(), FrameQuality.DOCUMENT)
            ?: throw ConnectError("invalid_argument", "image of ${request.imageId} is not a readable image")
        record(QualityCheckRecord("DocumentQualityCheck", transactionId, request.imageId, quality))
        return DocumentQualityCheckResponse.newBuilder()
            .setClientImageId(request.imageId)
            .setHasDetection(check(quality.detected))
            .setDetectionDetail(
                DocumentDetectionDetail.newBuilder()
                    .setRequiresBack(quality.requiresBack)
                    .setIsPassport(quality.passport)
                    .build()
            )
            .setHasBlur(check(!quality.blurry))
            .setTooClose(check(!quality.tooClose))
            .setTooFar(check(!quality.tooFar))
            .build()
            .toByteArray()
    }

    private fun selfieQualityCheck(message: ByteArray, transactionId: String?, record: (QualityCheckRecord) -> Unit): ByteArray {
        val request = try {
            SelfieQualityCheckRequest.parseFrom(message)
        } catch (e: Exception) {
            throw ConnectError("invalid_argument", "not a SelfieQualityCheckRequest: ${e.message}")
        }
        val quality = FrameQuality.measure(request.image.toByteArray(), FrameQuality.SELFIE)
            ?: throw ConnectError("invalid_argument", "image of ${request.imageId} is not a readable image")
        record(QualityCheckRecord("SelfieQualityCheck", transactionId, request.imageId, quality))
        return SelfieQualityCheckResponse.newBuilder()
            .setClientImageId(request.imageId)
            .setSelfieDetected(if (quality.detected) SelfieDetection.SELFIE_DETECTED else SelfieDetection.SELFIE_UNSPECIFIED)
            .setHasBlur(check(!quality.blurry))
            .setTooClose(check(!quality.tooClose))
            .setTooFar(check(!quality.tooFar))
            .build()
            .toByteArray()
    }

    /** PASSED when the frame passes the check (for has_blur: it is sharp), FAILED otherwise. */
    private fun check(passed: Boolean) = if (passed) QualityCheck.QUALITY_CHECK_PASSED else QualityCheck.QUALITY_CHECK_FAILED

    /** The one request message of a server-streaming call, inflated when its flag says so. */
    private fun readEnvelope(exchange: HttpExchange): ByteArray {
        val body = exchange.requestBody.use { it.readBytes() }
        val input = DataInputStream(ByteArrayInputStream(body))
        val flags: Int
        val payload: ByteArray
        try {
            flags = input.readUnsignedByte()
            val length = input.readInt()
            if (length < 0 || length > body.size - 5) throw ConnectError("invalid_argument", "envelope length $length exceeds the body")
            payload = ByteArray(length).also { input.readFully(it) }
        } catch (e: EOFException) {
            throw ConnectError("invalid_argument", "request body holds no complete envelope")
        }
        if (body.size != 5 + payload.size) throw ConnectError("invalid_argument", "a server-streaming call takes exactly one request message")
        if (flags and FLAG_COMPRESSED == 0) return payload
        val encoding = exchange.requestHeaders.getFirst("Connect-Content-Encoding")
        if (encoding != "gzip") throw ConnectError("internal", "compressed message with unsupported encoding $encoding")
        return GZIPInputStream(ByteArrayInputStream(payload)).use { it.readBytes() }
    }

    private fun envelope(flags: Int, payload: ByteArray): ByteArray {
        val out = ByteArrayOutputStream(5 + payload.size)
        out.write(flags)
        out.write(payload.size ushr 24 and 0xFF)
        out.write(payload.size ushr 16 and 0xFF)
        out.write(payload.size ushr 8 and 0xFF)
        out.write(payload.size and 0xFF)
        out.write(payload)
        return out.toByteArray()
    }

    /** The Connect protocol's mapping of HTTP statuses to error codes. */
    fun codeForHttpStatus(status: Int) = when (status) {
        400 -> "internal"
        401 -> "unauthenticated"
        403 -> "permission_denied"
        404 -> "unimplemented"
        429, 502, 503, 504 -> "unavailable"
        else -> "unknown"
    }

    private fun plain(status: Int, text: String) = Reply(status, "text/plain; charset=utf-8", text.toByteArray(Charsets.UTF_8))
}
