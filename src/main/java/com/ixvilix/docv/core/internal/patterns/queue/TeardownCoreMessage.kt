/*
 * Supplies the constant log text, as a lazy message function, announcing that core teardown is
 * starting.
 */
package com.ixvilix.docv.core.internal.patterns.queue

internal data object TeardownCoreMessage : () -> String {
    override fun invoke(): String {
        return "Starting core tearing down."
    }
}
