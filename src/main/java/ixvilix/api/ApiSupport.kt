/*
 * Helpers for building requests: the shared Json, header and query builders, and progress hooks
 * that adapt Ktor's ProgressListener to a two-Long callback. The hooks turn Ktor's nullable total
 * into 0, so callbacks always get a number, and a 0 total can mean the size is unknown. The fixed
 * log message and the aliases let callers name existing lambda types.
 */
package ixvilix.api

import io.ktor.client.content.ProgressListener
import io.ktor.client.plugins.onDownload as ktorOnDownload
import io.ktor.client.plugins.onUpload as ktorOnUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLBuilder
import kotlinx.serialization.json.Json

/** The Json the API clients decode responses with. */
fun apiJson(): Json = JsonHolder.json

/** Holds the Json the API clients decode responses with. */
internal typealias ApiJson = JsonHolder

/** Adds the Accept-Version header of the calls made before a session exists. */
fun HeadersBuilder.acceptVersion() = AcceptVersionHeaders(this)

/** Adds the SDK version and the platform ("android") as query parameters. */
fun URLBuilder.withParam(version: String) = VersionPlatformUrlBuilder(FeatureConfigRequest(version))(this, this)

/** Reports the upload progress to a (bytes sent, total bytes) callback; an unknown total is 0. */
fun HttpRequestBuilder.onUpload(listener: suspend (Long, Long) -> Unit) =
    ktorOnUpload(ProgressListener { sent, total -> listener(sent, total ?: 0) })

/** Reports the download progress to a (bytes read, total bytes) callback; an unknown total is 0. */
fun HttpRequestBuilder.onDownload(listener: suspend (Long, Long) -> Unit) =
    ktorOnDownload(ProgressListener { read, total -> listener(read, total ?: 0) })

/** The log line that opens the short-code call. */
object AuthChallengeStartMessage : () -> String {
    // Because this is an object, one instance serves every call, and the text never changes.
    override fun invoke(): String = "Request Auth Challenge"
}

/**
 * These aliases only add names. Each stands for the same type as its target, so the two can be
 * used interchangeably.
 */
typealias DelayedNoOpSuspendLambda = NoOpSuspendLambda
typealias AuthorizationHeaderBuilder = AuthHeadersBuilder
internal typealias RequestSubmitLog = RequestSubmitLambda
internal typealias SubmitResultLog = SubmitResultLambda
typealias ErrorCallback = StringProviderLambda
typealias JustMessage = StringProviderLambda
