package ixvilix.api

import io.ktor.client.plugins.HttpTimeout
import kotlin.time.Duration.Companion.seconds

object TimeoutConfigBlock : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(config: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        // 30 seconds is 30000 ms, covering the whole request.
        config.requestTimeoutMillis = 30.seconds.inWholeMilliseconds
    }

}
