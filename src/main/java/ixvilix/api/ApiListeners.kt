/*
 * Supplies the callbacks the API calls hand to Ktor: progress listeners that write debug lines
 * through their owner's logger, and a header writer for the consent call. The lines at the end
 * only give other names to existing types.
 */
package ixvilix.api

import io.ktor.client.content.ProgressListener
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import ixvilix.logging.debug
import kotlin.coroutines.Continuation

/** Logs the upload progress of the session start call. */
class UploadProgressListener(
    private val owner: SessionClient,
    private val completion: Continuation<Unit>?
) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(bytesSentTotal: Long, contentLength: Long) {
        owner.logger.debug { "Session: sent $bytesSentTotal of $contentLength bytes" }
    }
}

/** Logs the upload progress of the consent call. */
class RecordConsentUploadListener(
    private val owner: RecordConsentClient,
    private val completion: Continuation<Unit>?
) : ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // A null content length means Ktor does not know the total. It is printed as 0, for
        // example "Consent: sent 512 of 0 bytes".
        owner.logger.debug { "Consent: sent $bytesSentTotal of ${contentLength ?: 0} bytes" }
    }
}

/** Logs the download progress of the customer config call. */
class ClientConfigDownloadListener(private val owner: BaseApiClient) : suspend (Long, Long) -> Unit {
    /**
     * Unlike the consent listener, this callback's total is a non-null Long, which matches what
     * the onDownload helper passes.
     */
    override suspend fun invoke(bytesReceivedTotal: Long, contentLength: Long) {
        owner.logger.debug { "Client config: received $bytesReceivedTotal of $contentLength bytes" }
    }
}

/** Adds the Authorization and Accept-Version headers of the consent call. */
class RecordConsentHeaders(private val client: BaseApiClient) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        // Both values are read from the client on every call, and append keeps any value already
        // set under the same name.
        headers.append(HttpHeaders.Authorization, client.authorizationHeader())
        headers.append("Accept-Version", client.apiVersion)
    }
}

internal typealias ClientConfigHeaders = AuthHeadersConfigurator
typealias ClientConfigRequestMessage = RequestConfigMessageLambda
typealias ClientConfigResponseMessage = ConfigResultMessage
typealias ClientConfigErrorMessage = StringProviderLambda
typealias RequestFailedLog = RequestFailedMessage
