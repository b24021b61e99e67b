/*
 * Fetches the transaction client configuration with a GET to the service's base URL, logs the
 * request and the response, and decodes the JSON body into CustomerConfigResponse. Headers and the
 * download listener come from helper objects bound to the same service. Any status other than 200
 * is logged with the response text and raised as an Error.
 */
package ixvilix.api

import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.decodeFromString
import ixvilix.config.CustomerConfigResponse
import ixvilix.logging.debug
import ixvilix.logging.error

internal class ClientConfigRequest(private val service: ClientConfigService) : suspend () -> CustomerConfigResponse {
    override suspend fun invoke(): CustomerConfigResponse {
        service.logger.debug(ClientConfigRequestMessage)
        val response = service.client.get(service.baseUrl + "/client/configs/transaction") {
            headers(ClientConfigHeaders(service))
            onDownload(ClientConfigDownloadListener(service))
        }
        service.logger.debug(ClientConfigResponseMessage(response))
        if (response.status != HttpStatusCode.OK) {
            val message = "Client config Error: " + response.body<String>()
            service.logger.error(ClientConfigErrorMessage(message))
            // The thrown Error carries only the numeric status, for example "404"; the body text
            // goes only to the log.
            throw Error(response.status.value.toString())
        }
        return JsonHolder.json.decodeFromString<CustomerConfigResponse>(response.body<String>())
    }
}
