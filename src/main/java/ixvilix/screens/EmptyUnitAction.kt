/*
 * A no-op zero-argument callback for wherever a Unit-returning action is required.
 */
package ixvilix.screens

object EmptyUnitAction : Function0<Unit> {
    override fun invoke() {
    }
}
