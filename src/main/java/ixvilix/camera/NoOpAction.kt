/*
 * A function object that does nothing, with one shared instance.
 */
package ixvilix.camera

class NoOpAction : () -> Unit {
    override fun invoke() {}
    companion object {
        @JvmField
        val NO_OP = NoOpAction()
    }
}
