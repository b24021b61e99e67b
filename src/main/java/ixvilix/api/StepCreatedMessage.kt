/*
 * Formats a fixed label followed by the HttpResponse's string form.
 */
package ixvilix.api

import io.ktor.client.statement.HttpResponse

class StepCreatedMessage(private val response: HttpResponse) : () -> String {
    override operator fun invoke(): String = "Step Created: $response"
}
