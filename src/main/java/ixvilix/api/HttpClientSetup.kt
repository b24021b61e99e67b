/*
 * Ktor client configuration block that installs HttpTimeout with RequestTimeoutConfig, then
 * ContentNegotiation with JsonConfigurer.
 */
package ixvilix.api

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

object HttpClientSetup : (HttpClientConfig<*>) -> Unit {
    override fun invoke(cfg: HttpClientConfig<*>) {
        cfg.install(HttpTimeout, RequestTimeoutConfig)
        cfg.install(ContentNegotiation, JsonConfigurer)
    }
}
