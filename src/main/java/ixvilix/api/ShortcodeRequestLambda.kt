/*
 * Starts the PKCE authorization step by posting the short code and a code challenge as JSON to the
 * shortcode endpoint, and times the call under the AUTH_CHALLENGE key. A 200 status yields the
 * decoded AuthorizationResponse. Any other status logs the body text and throws an Error carrying
 * the status code, for example "401".
 */
package ixvilix.api

import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import ixvilix.config2.MetaDataKey
import ixvilix.logging.debug
import ixvilix.logging.error

class ShortcodeRequestLambda(
    private val session: ApiService,
    private val shortCode: String
) {
    suspend operator fun invoke(): AuthorizationResponse {
        session.logStore.debug(AuthChallengeStartMessage)
        // The timer starts before the challenge is computed, so the measured duration includes
        // that work as well as the request.
        session.timer.startDurationTimer(MetaDataKey.AUTH_CHALLENGE)

        val codeChallenge = session.pkce.codeChallenge(session)
        session.logStore.debug(RequestBodyLog(shortCode, codeChallenge))

        return session.httpClient.request {
            url(session.baseUrl + "/shortcode")
            headers {
                acceptVersion()
            }
            contentType(ContentType.Application.Json)
            setBody(PkceRequest(shortCode, codeChallenge))
            onUpload(DelayedNoOpSuspendLambda(session))
            method = HttpMethod.Post
        }.also {
            session.logStore.debug(AuthChallengeLog(it))
        }.also {
            // Duration is logged once the response arrives and before the status check, so failed
            // calls are timed too.
            session.timer.logDurationMetaData(MetaDataKey.AUTH_CHALLENGE)
        }.run {
            if (status == HttpStatusCode.OK) {
                val json = apiJson()
                json.decodeFromString(AuthorizationResponse.serializer(), body<String>())
            } else {
                val errorText = body<String>()
                session.logStore.error(AuthChallengeErrorMessage(errorText))
                throw Error(status.value.toString())
            }
        }
    }
}
