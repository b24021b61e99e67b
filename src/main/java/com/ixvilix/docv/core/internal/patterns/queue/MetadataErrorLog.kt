/*
 * Builds the warning text for a failed metadata send from the error's message.
 */
package com.ixvilix.docv.core.internal.patterns.queue

internal class MetadataErrorLog(private val failure: Error) : () -> String {
    override fun invoke(): String =
        "Send metadata error: ${failure.message}"
}
