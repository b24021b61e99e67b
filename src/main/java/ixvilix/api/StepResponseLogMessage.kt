/*
 * Lazily builds a log line from an HTTP response's string form.
 */
package ixvilix.api

import io.ktor.client.statement.HttpResponse

internal class StepResponseLogMessage(
    private val response: HttpResponse
) : () -> String {
    override fun invoke(): String = "Step Update: ${response}"
}
