/*
 * Posts a step's metadata as JSON to that step's metadata endpoint under the transactions path,
 * after logging the upload. Headers come from RequestHeaders, which also receives the includeAuth
 * flag and the metadata.
 */
package ixvilix.api

import io.ktor.client.plugins.onUpload
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ixvilix.logging.info

class StepMetadataUploader(
    val config: UploadClient,
    val stepId: String,
    val metadata: RequestMetadata,
    val includeAuth: Boolean
) {
    suspend fun upload() {
        info(
            UploadClient.getController(config),
            UploadStepMetadataLog.getInstance()
        )

        val client = config.httpClient()
        val url = "${config.baseUrl()}/client/transactions/steps/$stepId/metadata"

        client.post(url) {
            headers(RequestHeaders(config, includeAuth, metadata))
            contentType(ContentType.Application.Json)
            // The same metadata object goes to the headers builder and also becomes the JSON body.
            setBody(metadata)
            onUpload(UploadProgressHandler(config))
        }
    }
}
