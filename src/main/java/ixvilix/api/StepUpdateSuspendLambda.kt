/*
 * Posts a JSON step update for one step, with the client's auth headers and an upload listener,
 * logging the request before sending and the response afterwards. A status outside the success
 * range is logged as an error and thrown, so a call that returns normally means the server
 * accepted the update.
 */
package ixvilix.api

import io.ktor.client.HttpClient
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.headers
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import ixvilix.logging.debug
import ixvilix.logging.error
import ixvilix.logging.info

class StepUpdateSuspendLambda(
    private val service: UploadClient,
    private val stepId: String,
    private val body: StepUpdateRequest
) {
    suspend operator fun invoke() {
        service.getController().info(StepUpdateLogMessage(stepId, body))
        val client: HttpClient = service.httpClient
        // Example: baseUrl "B" and stepId "s1" give "B/client/transactions/steps/s1/update".
        val url: String = service.baseUrl + "/client/transactions/steps" + "/" + stepId + "/update"
        val response: HttpResponse = client.preparePost{
            url(url)
            headers(StepUpdateHeaders(service))
            contentType(ContentType.Application.Json)
            // The label is needed because inside the builder a bare body would refer to the
            // request builder's own body property.
            setBody(this@StepUpdateSuspendLambda.body)
            onUpload(StepUpdateUploadListener(service))
        }.execute()
        if (!response.status.isSuccess()) {
            val errorMessage: String = "Step "+ stepId + " failed to update with response: " + response
            service.getController().error(ConstantProvider(errorMessage))
            // This throws Error, not Exception, so handlers that catch only Exception do not stop
            // it.
            throw Error(errorMessage)
        }
        service.getController().debug(StepResponseLogMessage(response))
    }
}
