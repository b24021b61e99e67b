/*
 * Produces on invoke the log text for queuing a step update, including the payload's string form.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.payload.StepUpdatePayload

class AddStepUpdateLog(private val payload: StepUpdatePayload) : () -> String {
    override fun invoke(): String =
        "Adding step: $payload update into OperationalQueue"
}
