/*
 * No-op zero-argument callback, shared as one object, returning Unit.
 */
package ixvilix.capture

internal object EmptyUnitLambda : Function0<Unit> {

    override operator fun invoke(): Unit = Unit
}
