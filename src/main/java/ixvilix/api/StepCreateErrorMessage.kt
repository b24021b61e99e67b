/*
 * Holds one error text, fixed at construction, and returns it on every call.
 */
package ixvilix.api

/**
 * Typed as Any, so callers needing a String must cast the result.
 */
class StepCreateErrorMessage(private val value: String) : () -> Any {
    override operator fun invoke(): Any = value
}
