/*
 * A singleton object, so every caller shares one callback instance.
 */
package ixvilix.screens

/**
 * No-op callback, passed where a completion action is required but nothing should run.
 */
object DocumentSelectionStartCallback : Function0<Unit> {
    override fun invoke() {}
}
