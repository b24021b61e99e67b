/*
 * A no-argument function object whose invoke does nothing.
 */
package ixvilix.capture

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
