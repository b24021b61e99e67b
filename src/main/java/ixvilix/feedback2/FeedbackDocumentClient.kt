/*
 * Uploads a captured document image as a PNG multipart form to a feedback endpoint and turns the
 * reply into a DocumentQualityCheck. submitFeedback builds the URL from the image id, then posts
 * on the Default dispatcher with authorization and version headers. It decodes the JSON body on
 * success; a non-success status is logged and yields the all-false result instead.
 */
package ixvilix.feedback2

import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvilix.api.BaseApiClient
import ixvilix.api.JsonHolder
import ixvilix.bootstrap.BetaEnvironment
import ixvilix.cache.Resolver
import ixvilix.documents.DocumentImage
import ixvilix.documents.CapturedImage
import ixvilix.logging.LogStore
import ixvilix.logging.error

class FeedbackDocumentClient : BaseApiClient() {
    /**
     * The logger is resolved only when first read, which happens on the failure path.
     */
    private val loggerLazy: Lazy<LogStore> = Resolver.lazyResolve(LogStore::class)

    private val path = "client/transactions/feedback/document"

    suspend fun submitFeedback(capturedImage: CapturedImage): DocumentQualityCheck {
        // Only DocumentImages work here; any other CapturedImage throws
        // ClassCastException.
        val image = capturedImage as DocumentImage
        val endpoint = buildEndpoint(image.id)
        val bytes: ByteArray = image.toPngBytes()

        // The PNG bytes go out as a single multipart part named "body" with content type
        // image/png.
        val response: HttpResponse = withContext(Dispatchers.Default) {
            val parts = formData {
                append(
                    "body",
                    bytes,
                    Headers.build { append(HttpHeaders.ContentType, "image/png") }
                )
            }
            client.post {
                setBody(MultiPartFormDataContent(parts))
                url(endpoint)
                headers {
                    append(HttpHeaders.Authorization, authorizationHeader())
                    append("Accept-Version", BetaEnvironment.instance.version)
                }
            }
        }
        // On a non-success status the body is never decoded, so callers get every check set to
        // false rather than an exception.
        if (!response.status.isSuccess()) {
            loggerLazy.value.error { "Failure for image feedback imageId: `${image.getImageId()}`\n $response" }
            return DocumentQualityCheck(image.id)
        }
        val json = JsonHolder.json
        val text = response.body<String>()
        return json.decodeFromString(DocumentQualityCheck.serializer(), text)
    }

    /**
     * For id "abc" this gives baseUrl + "/client/transactions/feedback/document/" + the string
     * form of IdentifierType.ANY + "/id/abc".
     */
    private fun buildEndpoint(imageId: String): String = buildString {
        append(baseUrl)
        append("/")
        append(path)
        append("/")
        append(IdentifierType.ANY)
        append("/id/")
        append(imageId)
    }
}
