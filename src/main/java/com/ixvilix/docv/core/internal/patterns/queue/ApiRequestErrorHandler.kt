/*
 * Handles a failed API request by logging a warning through the queue's logger, then recording the
 * payload as a failed item.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.logging.warn
import ixvilix.payload.APIRequestPayload

class ApiRequestErrorHandler(private val queue: OperationalQueue, private val payload: APIRequestPayload) : (Error) -> Unit {
    override fun invoke(failure: Error) {
        warn(
            queue.logger,
            ApiRequestErrorLog(failure)
        )
        queue.addFailedItem(payload)
    }
}
