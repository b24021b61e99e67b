/*
 * Starts a remote session by posting the optional client info as JSON to the transactions path
 * under the session's base URL. The request carries the session headers and an upload progress
 * listener. The response is logged at debug level before its status is checked. Any status other
 * than 201 Created is logged as an error and then thrown.
 */
package ixvilix.api

import io.ktor.client.plugins.onUpload
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import ixvilix.logging.debug
import ixvilix.logging.error
import ixvilix.logging.info

internal class StartSessionAction(
    private val sessionContext: SessionClient,
    private val transactionRequest: ClientInfoRequest?
) {
    suspend operator fun invoke() {
        info(sessionContext.controller, RequestSessionLabel)

        val client = sessionContext.httpClient()
        val baseURL = sessionContext.baseUrl()

        val response = client.post("$baseURL/client/transactions") {
            headers(SessionHeadersBuilder(sessionContext))
            contentType(ContentType.Application.Json)
            // a missing request is sent as an empty body
            setBody(transactionRequest, typeInfo<ClientInfoRequest>())
            onUpload(UploadProgressListener(sessionContext, null))
        }.also {
            debug(
                sessionContext.controller,
                SessionStartedMessage(it)
            )
        }

        // Only 201 counts as success, so even 200 OK fails here.
        if (response.status != HttpStatusCode.Created) {
            error(
                sessionContext.controller,
                JustMessage("Session: Start Error: ${response.status}")
            )
            // The thrown message is only the numeric code, for example "400", with no body text.
            throw Error("${response.status.value}")
        }
    }
}
