/*
 * A no-argument function returning a fixed string; @JvmField exposes it statically to Java.
 */
package ixvilix.lifecycle

/**
 * Logged once teardown has closed the core.
 */
object TeardownLogMessage : () -> String {
    @JvmField
    val instance: TeardownLogMessage = this

    override fun invoke(): String = "Teardown executed"
}
