package ixvilix.payload

import ixvilix.api.StepType
import ixvilix.documents.CapturedImage

/**
 * Payload for step image events
 */
data class StepImagePayload(
    /**
     * Type of the processing step
     */
    val type: StepType,
    /**
     * The captured image
     */
    val image: CapturedImage,
    override var canRetry: Boolean
) : RetryPayload {
    /**
     * Changes only this instance, so copies made earlier with copy() keep their own value.
     */
    override fun disableRetry() {
        canRetry = false
    }
}
