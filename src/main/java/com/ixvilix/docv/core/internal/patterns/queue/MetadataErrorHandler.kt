/*
 * Logs a metadata send failure as a warning through the queue's logger, and records no failed
 * item.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.logging.warn

internal class MetadataErrorHandler(private val queue: OperationalQueue) : (Error) -> Unit {
    override fun invoke(failure: Error) {
        warn(
            queue.logger,
            MetadataErrorLog(failure)
        )
    }
}
