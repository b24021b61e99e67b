/*
 * Returns the string given at construction, unchanged, on every invocation.
 */
package ixvilix.fallback

internal class ConstantStringProvider(private val value: String): () -> String {
    override fun invoke(): String = value
}
