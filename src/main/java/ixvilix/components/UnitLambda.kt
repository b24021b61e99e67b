/*
 * Adapts a Boolean-returning action to () -> Unit by discarding its result.
 */
package ixvilix.components

internal class UnitLambda(val action: () -> Boolean) : () -> Unit {
    override fun invoke() {
        action()
    }
}
