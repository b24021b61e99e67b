/*
 * Callback that does nothing, for callers that must pass one but need no follow-up.
 */
package ixvilix.components

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
