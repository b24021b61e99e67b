/*
 * Fetches the run configuration with one GET to the owner's base URL plus "/client/configs/run",
 * sending the token headers built by TokenHeadersBlock. A 200 body is read as text and decoded as
 * ConfigResponse with the shared Json. Any other status is logged and then thrown.
 */
package ixvilix.api

import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.coroutineScope
import ixvilix.config.ConfigResponse
import ixvilix.logging.debug
import ixvilix.logging.error

/**
 * Fetches the run configuration from the client configs endpoint.
 */
internal class GetRunConfigAction(
    private val owner: RunConfigClient
) {

    suspend operator fun invoke(): ConfigResponse = coroutineScope {
        debug(owner.host) { RunConfigRequestLog() }
        val client = owner.httpClient()
        val url = owner.baseUrl() + "/client/configs/run"
        val options: HttpRequestBuilder.() -> Unit = {
            headers(TokenHeadersBlock(owner))
            onDownload { bytesSentTotal, contentLength ->
            }
        }
        return@coroutineScope client.get(url, options).let { result ->
            debug(owner.host) { RunConfigResultLog(result)() }
            // Only exactly 200 counts as success, so a 204 or any other 2xx status also takes the
            // error branch.
            if (result.status == HttpStatusCode.OK) {
                result.body<String>().let { body ->
                    return@let HttpClientFactory.json().decodeFromString(ConfigResponse.serializer(), body)
                }
            }
            else {
                result.body<String>().let { body ->
                    error(owner.host) { "Get RunConfigError: $body" }
                    // The body is read and logged before the throw. The thrown kotlin.Error
                    // carries only the status code, such as "404", and it is not a subclass of
                    // Exception.
                    throw Error(result.status.value.toString())
                }
            }
        }
    }
}
