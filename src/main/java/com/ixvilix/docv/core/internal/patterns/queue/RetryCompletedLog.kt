/*
 * Gives a fixed log text announcing that every item in the retry queue finished.
 */
package com.ixvilix.docv.core.internal.patterns.queue

object RetryCompletedLog : () -> String {
    override fun invoke(): String =
        "All items in retryQueue completed"
}
