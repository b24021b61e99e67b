/*
 * Turns a step-creation response into a Step, registers it with the queue's step service, and
 * returns it as a Success on every call.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import com.ixvilix.docv.core.internal.patterns.railway.Either
import com.ixvilix.docv.core.internal.patterns.railway.Success
import com.ixvilix.docv.core.ui.Step
import ixvilix.api.StepResponse
import ixvilix.api.StepType

internal class StepCreation(private val type: StepType, private val queue: OperationalQueue) : suspend (StepResponse) -> Either<Step, Error> {
    override suspend fun invoke(response: StepResponse): Either<Step, Error> {
        val step = Step(response.stepId, type, response.status)
        queue.stepService.run {
            stepQueue.add(step)
            // This is set after the add, so the new current step is already in stepQueue.
            currentStep = step
        }
        return Success(step)
    }
}
