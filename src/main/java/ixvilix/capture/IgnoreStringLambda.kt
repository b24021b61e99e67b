/*
 * One-argument callback, shared as one object, that discards the string it gets.
 */
package ixvilix.capture

internal object IgnoreStringLambda : Function1<String, Unit> {

    override operator fun invoke(it: String) {
    }
}
