/*
 * Posts a transaction submit request for the session and turns the reply into a SubmitResponse. It
 * builds a JSON POST to the submit path under the session's base URL, takes its authorization
 * headers and upload progress handler from the session, runs it on the session's client and logs
 * the raw response. Statuses 200 and 401 are decoded with the shared ApiJson instance. Any other
 * status is logged with its body and thrown as an Error whose message is the numeric status.
 */
package ixvilix.api

import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import ixvilix.logging.debug
import ixvilix.logging.error
import ixvilix.logging.info

class SubmitTransactionLambda(private val session: SessionApi) : suspend () -> SubmitResponse {
    override suspend fun invoke(): SubmitResponse {
        session.logger.info(RequestSubmitLog)
        val httpClient = session.httpClient
        val urlString = session.baseUrl + "/client/transactions/submit"
        val builder = HttpRequestBuilder()
        builder.url(urlString)
        builder.headers(AuthorizationHeaderBuilder(session))
        builder.contentType(ContentType.Application.Json)
        builder.onUpload(UploadProgressHandler(session))
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, httpClient).execute()

        session.logger.debug(SubmitResultLog(response))

        return when (response.status) {
            // Both OK and Unauthorized responses carry a submit response body.
            HttpStatusCode.OK,
            HttpStatusCode.Unauthorized -> {
                val json = ApiJson.json
                json.decodeFromString(SubmitResponse.serializer(), response.body<String>())
            }
            else -> {
                val message = "Session: Submit Error: ${response.body<String>()}"
                session.logger.error(ErrorCallback(message))
                // For example, a 500 reply throws Error("500").
                throw Error(response.status.value.toString())
            }
        }
    }
}
