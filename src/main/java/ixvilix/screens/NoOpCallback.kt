/*
 * A do-nothing Function0 callback with a shared instance for reuse.
 */
package ixvilix.screens

class NoOpCallback : Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val noOp = NoOpCallback()
    }
}
