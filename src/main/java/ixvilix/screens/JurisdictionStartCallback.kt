/*
 * A single shared instance, which JurisdictionStartEffect passes to the model's start.
 */
package ixvilix.screens

/**
 * No-op function for callers that need a callback but no action.
 */
object JurisdictionStartCallback : Function0<Unit> {
    override fun invoke(){}
}
