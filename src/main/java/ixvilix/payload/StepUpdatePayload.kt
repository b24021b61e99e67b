package ixvilix.payload

import ixvilix.api.StepStatus
import ixvilix.api.StepType

/**
 * Payload for step update events
 */
data class StepUpdatePayload(
    /**
     * Type of the processing step
     */
    val type: StepType,
    /**
     * Processing step state
     */
    val status: StepStatus,
    override var canRetry: Boolean
) : RetryPayload {
    /**
     * canRetry is a constructor property, so equals and hashCode change after this call.
     */
    override fun disableRetry() {
        canRetry = false
    }
}
