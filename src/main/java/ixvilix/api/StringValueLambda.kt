/*
 * Supplier returning the string given at construction each time it is invoked.
 */
package ixvilix.api

internal class StringValueLambda(private val value: String): () -> String {
    override fun invoke() = value
}
