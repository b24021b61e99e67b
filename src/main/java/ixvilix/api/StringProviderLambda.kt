package ixvilix.api

/**
 * Supplier that returns the string it was built with, on every call.
 */
class StringProviderLambda(private val value: String): () -> String {
    override fun invoke() = value
}
