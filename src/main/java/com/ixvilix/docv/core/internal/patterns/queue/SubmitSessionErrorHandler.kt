/*
 * Handles a failed session submission by logging the error's own message at debug level and the
 * fixed SessionSubmissionError message at error level, then recording the payload as failed.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.error.SessionSubmissionError
import ixvilix.logging.debug
import ixvilix.logging.error
import ixvilix.payload.SubmitSessionPayload

class SubmitSessionErrorHandler(
    private val queue: OperationalQueue,
    private val payload: SubmitSessionPayload
): (Error) -> Unit {
    override fun invoke(e: Error) {
        debug(logger = queue.logger) { "Session Error: ${e.message}" }
        error(logger = queue.logger) { SessionSubmissionError.message }
        queue.addFailedItem(payload)
    }
}
