/*
 * Callers can chain addData calls and then call flushPending once, while status updates go through
 * a separate method.
 */
package ixvilix.config2

import ixvilix.api.StepStatus
import ixvilix.api.StepType
import ixvilix.timing.KeyedValue

/**
 * Collects the session's analytics data and step status changes and hands them to the event
 * queue.
 */
interface ActionStore {
    /** Queues [data] for the next flush; returns the store so calls can be chained. */
    fun addData(data: KeyedValue): ActionStore

    /**
     * Returns nothing, so unlike addData it ends a chain.
     */
    fun updateStepStatus(type: StepType, newStatus: StepStatus)

    /** Sends the queued data, if any. */
    fun flushPending()
}
