/*
 * Supplier that builds "Submit result: " followed by the response's string form.
 */
package ixvilix.api

import io.ktor.client.statement.HttpResponse

internal class SubmitResultLambda(private val response: HttpResponse) : () -> String {
    override fun invoke() = "Submit result: $response"
}
