package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.payload.StepImagePayload

/**
 * Only the step name is logged; the image itself is never rendered.
 */
class AddStepImageLog(private val payload: StepImagePayload) : () -> String {
    override fun invoke(): String =
        "Adding image for step: ${payload.stepName} into OperationalQueue"
}

/**
 * The step the image belongs to, by the name of its type.
 */
private val StepImagePayload.stepName: String
    get() = type.name
