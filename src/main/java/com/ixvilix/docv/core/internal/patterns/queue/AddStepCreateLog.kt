/*
 * Produces on invoke the log text for queuing a step create, naming the payload's type.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.payload.StepStartPayload

class AddStepCreateLog(private val payload: StepStartPayload) : () -> String {
    override fun invoke(): String =
        "Adding step: ${payload.type} create into OperationalQueue"
}
