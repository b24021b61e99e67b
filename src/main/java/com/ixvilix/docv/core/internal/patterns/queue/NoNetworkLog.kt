/*
 * Gives a fixed log text saying a retry cannot run without a network connection.
 */
package com.ixvilix.docv.core.internal.patterns.queue

object NoNetworkLog : () -> String {
    override fun invoke(): String =
        "No network connection. Cannot retry"
}
