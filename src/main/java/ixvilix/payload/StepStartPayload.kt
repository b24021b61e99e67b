package ixvilix.payload

import ixvilix.api.StepType

/**
 * Payload for step start events
 */
data class StepStartPayload(
    /**
     * Type of the processing step
     */
    val type: StepType,
    override var canRetry: Boolean
) : RetryPayload {
    /**
     * Unlike APIRequestPayload, canRetry has no default, so each caller must choose it.
     */
    override fun disableRetry() {
        canRetry = false
    }
}
