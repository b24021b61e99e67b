/*
 * Sends the log entry as a JSON POST body, with headers and an upload progress callback built from
 * the same ApiService. Any status other than 200 counts as a failure.
 */
package ixvilix.api

import io.ktor.client.plugins.onUpload
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

/**
 * Posts a [LogEntry] to the remote transaction log endpoint.
 */
class RemoteLogUploader(private val provider: ApiService, private val body: LogEntry) {
    suspend fun upload() {
        // The path is joined onto baseUrl by plain concatenation, so a baseUrl that ends in a
        // slash yields a double slash.
        val response = provider.httpClient.post(provider.baseUrl + "/client/transactions/log") {
            headers(AuthHeadersBuilder(provider))
            contentType(ContentType.Application.Json)
            setBody(this@RemoteLogUploader.body)
            onUpload(UploadProgressHandler(provider))
        }

        // Only an exact 200 returns; a 201 or 204 falls through to the Error below.
        if (response.status == HttpStatusCode.OK) {
            return
        }
        throw Error("RemoteLogAPI: Request failed ${response.status}")
    }
}
