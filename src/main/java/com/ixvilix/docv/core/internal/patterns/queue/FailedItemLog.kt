/*
 * Gives a fixed log text for an OperationalQueue failure, taking no arguments.
 */
package com.ixvilix.docv.core.internal.patterns.queue

object FailedItemLog : () -> String {
    override fun invoke(): String =
        "OperationalQueue SOMETHING_WENT_WRONG"
}
