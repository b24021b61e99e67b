/*
 * Provides a Function0 that does nothing, plus one shared instance.
 */
package ixvilix.screens

/**
 * No-operation action.
 */
class NoOpAction : Function0<Unit> {

    override fun invoke() {
    }

    companion object {
        @JvmField
        val noOp = NoOpAction()
    }
}
