/*
 * Handles a failed step image upload by logging at error level with the payload and the message,
 * then recording the payload as a failed item.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.logging.error
import ixvilix.payload.StepImagePayload

class StepImageErrorHandler(private val queue: OperationalQueue, private val payload: StepImagePayload) : (Error) -> Unit {
    override fun invoke(failure: Error) {
        error(
            queue.logger,
            StepImageErrorLog(payload, failure)
        )
        queue.addFailedItem(payload)
    }
}
