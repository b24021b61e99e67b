/*
 * Produces a log text that embeds the response's own string form when invoked.
 */
package ixvilix.api

import io.ktor.client.statement.HttpResponse

class ConfigResultMessage(private val response: HttpResponse) : () -> String {
    override operator fun invoke(): String = "Config result: $response"
}
