/*
 * Builds the log text naming the metadata key whose handle was not found.
 */
package ixvilix.config2

class MissingHandleMessage(private val handle: MetaDataKey) : () -> String {
    override fun invoke(): String {
        return "Failed to find handle for: ${handle.name}"
    }
}
