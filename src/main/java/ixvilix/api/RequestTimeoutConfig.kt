/*
 * Sets the Ktor request timeout to 30 seconds, which is 30000 milliseconds. Connect and socket
 * timeouts are not touched here.
 */
package ixvilix.api

import io.ktor.client.plugins.HttpTimeoutConfig
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object RequestTimeoutConfig : (HttpTimeoutConfig) -> Unit {
    override fun invoke(capabilityConfig: HttpTimeoutConfig) {
        val timeoutDuration = 30.toDuration(DurationUnit.SECONDS)
        capabilityConfig.requestTimeoutMillis = timeoutDuration.inWholeMilliseconds
    }
}
