package ixvilix.config2

import ixvilix.api.StepType

object StepErrors {

    @JvmStatic
    fun stepNotInQueueError(type: StepType): Error {
        return Error("Step $type does not exists in the stepQueue.")
    }
}
