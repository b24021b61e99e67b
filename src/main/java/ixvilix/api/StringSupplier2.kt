package ixvilix.api

/**
 * Typed as Any, so callers needing a String must cast the result.
 */
class StringSupplier2(private val value: String) : () -> Any {
    override operator fun invoke(): Any = value
}
