/*
 * Builds error-level text from the image payload's string form and the failure message.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.payload.StepImagePayload

class StepImageErrorLog(private val payload: StepImagePayload, private val failure: Error) : () -> String {
    override fun invoke(): String =
        "Error addStepImage with $payload and error message : ${failure.message}."
}
