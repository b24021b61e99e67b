package ixvilix.payload

import ixvilix.timing.KeyedValue

/**
 * Payload for metadata events
 */
data class MetadataPayload(
    /**
     * Metadata flow value
     */
    val metadata: Array<KeyedValue>,
    override var canRetry: Boolean
) : RetryPayload {
    /**
     * Clears canRetry; nothing in this class sets it back to true.
     */
    override fun disableRetry() {
        canRetry = false
    }
}
