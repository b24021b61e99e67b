/*
 * Fetches the SDK versions feature config with a GET request, logging before the call and after
 * the response. A 200 status has its text body decoded into ConfigResponse with the API JSON
 * settings. Any other status has its body logged as an error and ends in an Error whose message is
 * the numeric status, such as "404".
 */
package ixvilix.api

import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import ixvilix.logging.debug
import ixvilix.logging.error

class SdkVersionsRequestLambda(
    private val session: FeatureConfigClient,
    private val request: FeatureConfigRequest
) {
    suspend operator fun invoke(): ConfigResponse {
        session.getHost().debug(FeatureConfigMessage)

        // Unlike the short code request, this one sends Ixvilix auth headers and no body.
        return session.httpClient.request {
            url(session.baseUrl + "/client/configs/sdk-versions?")
            url { withParam(request.version) }
            headers { withIxvilixAuthHeaders() }
            // Download progress for the response is reported to a listener that holds the session.
            onDownload(FeatureConfigDownloadListener(session))
            method = HttpMethod.Get
        }.also {
            session.getHost().debug(FeatureConfigLog(it))
        }.run {
            if (status == HttpStatusCode.OK) {
                val json = apiJson()
                json.decodeFromString(ConfigResponse.serializer(), body<String>())
            } else {
                val errorText = body<String>()
                val message = "Feature config Error: $errorText"
                session.getHost().error(FeatureConfigErrorMessage(message))
                throw Error(status.value.toString())
            }
        }
    }
}
