/*
 * A shared callback that does nothing, for places that need a Unit action.
 */
package ixvilix.navigation

internal object NoOpUnitFunction : () -> Unit {
    override fun invoke() {
    }
}
