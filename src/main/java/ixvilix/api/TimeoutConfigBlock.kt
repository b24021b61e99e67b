/*
 * Sets an overall request timeout of 30 seconds (30000 ms), leaving other timeout settings
 * untouched.
 */
package ixvilix.api

import io.ktor.client.plugins.HttpTimeoutConfig
import kotlin.time.Duration.Companion.seconds

object TimeoutConfigBlock : (HttpTimeoutConfig) -> Unit {
    override fun invoke(config: HttpTimeoutConfig) {
        config.requestTimeoutMillis = 30.seconds.inWholeMilliseconds
    }

}
