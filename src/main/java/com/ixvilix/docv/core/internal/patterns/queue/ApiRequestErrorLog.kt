/*
 * Builds the warning text for a failed API request from the error's message.
 */
package com.ixvilix.docv.core.internal.patterns.queue

class ApiRequestErrorLog(private val failure: Error) : () -> String {
    override fun invoke(): String =
        "apiRequest error: ${failure.message}"
}
