/*
 * Supplies a log line holding the feature configuration response's string form.
 */
package ixvilix.api

import io.ktor.client.statement.HttpResponse

class FeatureConfigLog(
    private val response: HttpResponse
) : () -> String {
    override fun invoke(): String {
        return "FeatureConfig result: $response"
    }
}
