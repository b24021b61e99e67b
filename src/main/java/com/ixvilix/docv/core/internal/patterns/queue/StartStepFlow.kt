/*
 * Uploads a new step of the payload's type. On success it builds a Step from the returned id and
 * status, appends it to the step queue and makes it current. On failure it records the payload as
 * a failed item.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import com.ixvilix.docv.core.ui.Step
import ixvilix.api.CoreApi
import ixvilix.api.TypeRequest
import ixvilix.cache.Resolver
import ixvilix.payload.StepStartPayload

internal suspend fun OperationalQueue.startStepFlow(payload: StepStartPayload) {
    val coreApi: CoreApi = Resolver.resolve()
    coreApi
        .uploadStep(TypeRequest(payload.type))
        .async { metadata ->
            val step = Step(metadata.stepId, payload.type, metadata.status)
            with(stepService) {
                stepQueue.add(step)
                currentStep = step
            }
        }
        .onFail {
            addFailedItem(payload)
        }
}
