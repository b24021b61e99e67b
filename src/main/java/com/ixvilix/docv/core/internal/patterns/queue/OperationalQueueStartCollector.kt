/*
 * Routes each retried payload collected from a flow to the matching OperationalQueue operation,
 * chosen by its runtime type. Each branch returns a job that emit joins, so payloads are handled
 * one at a time in arrival order. A FinalPayload tears down the core.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import kotlinx.coroutines.flow.FlowCollector
import ixvilix.payload.APIRequestPayload
import ixvilix.payload.FinalPayload
import ixvilix.payload.MetadataPayload
import ixvilix.payload.RetryPayload
import ixvilix.payload.StepImagePayload
import ixvilix.payload.StepStartPayload
import ixvilix.payload.StepUpdatePayload
import ixvilix.payload.SubmitSessionPayload

internal class OperationalQueueStartCollector(
    private val queue: OperationalQueue
): FlowCollector<RetryPayload> {
    /**
     * Payload types not listed return early, so nothing is joined and collection moves on to the
     * next item.
     */
    override suspend fun emit(value: RetryPayload) {
        // Each handled payload starts a job that is awaited before the next item is collected
        when (value) {
            is MetadataPayload -> queue.addMetadata(value)
            is StepUpdatePayload -> queue.updateStep(value)
            is StepStartPayload -> queue.startStep(value)
            is APIRequestPayload -> queue.apiRequest(value)
            is StepImagePayload -> queue.addStepImage(value)
            is SubmitSessionPayload -> queue.submitSession(value)
            is FinalPayload -> queue.teardownCore()
            else -> return
        }.join()
    }
}
