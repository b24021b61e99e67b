/*
 * Sends a status update for one step to the core API, taking the new status from the payload given
 * at construction and the step id from the step passed at call time.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import com.ixvilix.docv.core.internal.patterns.railway.Either
import com.ixvilix.docv.core.ui.Step
import ixvilix.api.CoreApi
import ixvilix.api.StatusRequest
import ixvilix.cache.Resolver
import ixvilix.logging.debug
import ixvilix.payload.StepUpdatePayload

internal class OperationalQueueUpdateStep(
    private val queue: OperationalQueue,
    private val payload: StepUpdatePayload
) {
    /**
     * Logs the step's type and id, resolves CoreApi on every call and returns its Either result
     * unchanged, leaving failure handling to the caller.
     */
    suspend operator fun invoke(step: Step): Either<Unit, Error> {
        debug(logger = queue.logger) {
            "${step.type} - ${step.id} for update"
        }
        val coreApi: CoreApi = Resolver.resolve()
        return coreApi.uploadStepUpdate(step.id, StatusRequest(payload.status))
    }
}
