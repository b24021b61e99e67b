/*
 * Gives a fixed log text for queuing the FinalPayload into OperationalQueue.
 */
package com.ixvilix.docv.core.internal.patterns.queue

object TeardownLog : () -> String {
    override fun invoke(): String =
        "Adding FinalPayload into OperationalQueue"
}
