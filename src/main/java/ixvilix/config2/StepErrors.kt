package ixvilix.config2

import ixvilix.api.StepType

object StepErrors {

    @JvmStatic
    fun stepNotInQueueError(type: StepType): Error {
        return Error("Step $type does not exists in the stepQueue.")
    }
}

/** The error of a step of [type] that is neither known nor could be created. */
fun stepNotFoundError(type: StepType): Error = StepErrors.stepNotInQueueError(type)
