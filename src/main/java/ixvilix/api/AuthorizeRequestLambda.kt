/*
 * Requests tokens from the authorization endpoint by posting a PKCE code verifier together with
 * device and locale details, authenticated with the client id. Logging and a duration timer
 * bracket the call, then the status is checked. A 200 body is parsed into TokenResponse, and any
 * other status is logged and thrown.
 */
package ixvilix.api

import com.ixvilix.docv.core.internal.pkce.IPKCE
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import ixvilix.bootstrap.DeviceInfo
import ixvilix.config2.MetaDataKey
import ixvilix.locale2.LocaleDefaults
import ixvilix.logging.debug
import ixvilix.logging.error
import ixvilix.pkce.PkceGenerator

class AuthorizeRequestLambda(val service: PkceAuthModule, val clientId: String) {
    suspend fun authorize(): TokenResponse {
        debug(
            PkceAuthModule.getLogStore(service),
            AuthVerifyRequestLog.getInstance()
        )

        PkceAuthModule.getCoreServices(service).startDurationTimer(MetaDataKey.AUTH_VERIFY)
        DeviceInfo()

        val pkce: IPKCE = PkceAuthModule.getPkceService(service)
        // The cast requires the module's PKCE service to be a PkceGenerator; any other IPKCE
        // implementation raises ClassCastException.
        val codeVerifier = (pkce as PkceGenerator).codeVerifier(service)

        val client = service.httpClient()
        val url = "${service.baseUrl()}/authorize/client"

        val response = client.post(url) {
            // The client id is passed as the token, so it becomes the bearer credential.
            headers(AuthHeadersBlock(service, clientId))
            contentType(ContentType.Application.Json)
            setBody(
                ClientRequest(
                    codeVerifier = codeVerifier,
                    platform = PlatformResolver.currentPlatform(),
                    deviceModel = DeviceInfo.getModel(),
                    deviceManufacturer = DeviceInfo.getManufacturer(),
                    deviceSoftware = DeviceInfo.getOsRelease(),
                    deviceLocale = LocaleDefaults.getDefaultLocale().toString()
                )
            )
            onUpload(RequestProgressHandler(service))
        }
        debug(
            PkceAuthModule.getLogStore(service),
            AuthVerifyResultLog(response)
        )

        // Duration is logged before the status check, so failed calls are timed too.
        PkceAuthModule.getCoreServices(service).logDurationMetaData(MetaDataKey.AUTH_VERIFY)
        if (response.status != HttpStatusCode.OK) {
            val errorBody = response.body<String>()
            error(
                PkceAuthModule.getLogStore(service),
                AuthVerifyErrorLog(errorBody)
            )
            // The message is only the numeric status, for example "401" for
            // HttpStatusCode.Unauthorized.
            throw Error(response.status.value.toString())
        }

        val json = HttpClientFactory.json()

        return json.decodeFromString(TokenResponse.serializer(), response.body<String>())
    }
}
