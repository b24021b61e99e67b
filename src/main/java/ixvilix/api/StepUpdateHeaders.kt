/*
 * Header writer for the step-update call that adds the provider's Authorization and Accept-Version
 * values each time it runs. Both values are read at call time, so they reflect the provider's
 * current state.
 */
package ixvilix.api

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class StepUpdateHeaders(private val provider: ApiConfig) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // append adds values, so any Authorization or Accept-Version already present stays
        // alongside these.
        builder.append(
            HttpHeaders.Authorization,
            provider.authorizationHeader()
        )
        builder.append(
            "Accept-Version",
            provider.apiVersion
        )
    }
}
