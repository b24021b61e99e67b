/*
 * Supplier that returns the message string it was built with, unchanged.
 */
package ixvilix.api

internal class MessageLambda(private val message: String): () -> String {
    override fun invoke() = message
}
