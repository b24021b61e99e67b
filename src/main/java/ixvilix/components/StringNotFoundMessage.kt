/*
 * Produces the fallback text shown when no string exists for a key.
 */
package ixvilix.components

internal class StringNotFoundMessage(
    private val key: String,
) : () -> String {
    override fun invoke(): String = "String not found for: $key"
}
