/*
 * Uploads one image as multipart form data to the images endpoint for the given step and image
 * type, then records the result. It first starts the image metadata timer on service.core. It then
 * posts through a client that is closed once the response arrives, sending Authorization and
 * Accept-Version headers, and debug-logs the response. A non-success status logs an error and
 * throws Error. On success, the image type is registered with the image manager and the metadata
 * is logged with the image's byte count.
 */
package ixvilix.api

import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.utils.io.core.use
import ixvilix.logging.debug
import ixvilix.logging.error

internal suspend fun uploadImage(service: UploadClient, imageType: StepType, imageData: ByteArray, stepID: String) {
    service.core.startImageMetaDataTimer()
    val json = JsonHolder.json
    // The client is closed as soon as the response has been received
    val response = HttpClientFactory.createClient(service.engine).use {
        val uploadUrl = "${service.baseUrl}/client/transactions/steps/${stepID}/${imageType.name}/images"
        val parts = formData(BodyFormDataBuilder(imageData))
        it.post {
            setBody(MultiPartFormDataContent(parts))
            url(uploadUrl)
            headers {
                append(HttpHeaders.Authorization, service.authorizationValue())
                append("Accept-Version", service.apiVersion)
            }
            onUpload { _, _ -> }
        }
    }
    debug(service.controller, UploadResponseLogLambda(response))
    if(!response.status.isSuccess()) {
        val message = "Image upload failed : {$response}"
        error(service.controller) { message }
        throw Error(message)
    }
    UploadClient.getImageManager(service).addUploadedImageType(imageType)
    service.core.logImageMetaData(imageType, imageData.size)
}
