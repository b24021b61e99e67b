/*
 * Gives a fixed log text for queuing a SubmitSessionPayload into OperationalQueue.
 */
package com.ixvilix.docv.core.internal.patterns.queue

object SubmitSessionLog : () -> String {
    override fun invoke(): String =
        "Adding SubmitSessionPayload into OperationalQueue"
}
