/*
 * Returns "Session Started: " followed by the wrapped response's string form, rebuilt on each
 * call.
 */
package ixvilix.api

import io.ktor.client.statement.HttpResponse

class SessionStartedMessage(private val response: HttpResponse) : () -> String {
    override fun invoke(): String {
        return "Session Started: $response"
    }
}
