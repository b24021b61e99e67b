/*
 * Handles a failed step update by logging the error message, or a fallback text when the message
 * is null, then recording the payload as a failed item.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.logging.error
import ixvilix.payload.StepUpdatePayload

internal class UpdateStepErrorHandler(
    private val queue: OperationalQueue,
    private val payload: StepUpdatePayload
): (Error) -> Unit {
    override fun invoke(e: Error) {
        error(logger = queue.logger) {
            e.message ?: "Update step Exception"
        }
        queue.addFailedItem(payload)
    }
}
