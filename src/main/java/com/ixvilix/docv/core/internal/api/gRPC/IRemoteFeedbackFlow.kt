/*
 * Turns image-quality responses pushed through sendEvent into throttled threshold feedback.
 * Responses go into a replaying shared flow; eventFlow skips them until markInitialDetection is
 * called, while eventFlowCaptureSdk passes all of them. Both fold responses into a FeedbackResult,
 * emit only changed thresholds and clear state when collection ends.
 */
package com.ixvilix.docv.core.internal.api.gRPC

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.scan

abstract class IRemoteFeedbackFlow {

    /**
     * Shared by every collector, so one collector starting or ending clears it for all.
     */
    private var receivedInitialDetection = false
    /**
     * A new collector first gets up to 20 earlier responses.
     */
    private val _eventFlow = MutableSharedFlow<IImageQualityResponse>(replay = 20)

    /**
     * Once one event passes dropWhile, later resets no longer filter this collection.
     */
    fun eventFlow(): Flow<FeedbackResult.Threshold> = _eventFlow
        .onStart {
            receivedInitialDetection = false
        }
        // Skip events until an initial detection has been marked
        .dropWhile { !receivedInitialDetection }
        .onCompletion {
            reset()
        }
        .buffer(20)
        .map { it.toIxvilixImageFeedback() }
        .scan(FeedbackResult(), { acc, value -> acc.addFeedback(value) } )
        .map { it.currentFeedback() }
        .distinctUntilChanged()
        .sample(UX_CHANGE_LIMIT)

    fun eventFlowCaptureSdk(): Flow<FeedbackResult.Threshold> = _eventFlow
        .onStart {
            receivedInitialDetection = false
        }
        .onCompletion {
            reset()
        }
        .buffer(20)
        .map { it.toIxvilixImageFeedback() }
        .scan(FeedbackResult(), { acc, value -> acc.addFeedback(value) } )
        .map { it.currentFeedback() }
        .distinctUntilChanged()
        .sample(UX_CHANGE_LIMIT)


    fun markInitialDetection() {
        receivedInitialDetection = true
    }

    fun reset() {
        _eventFlow.resetReplayCache()
        receivedInitialDetection = false
    }

    suspend fun sendEvent(event: IImageQualityResponse) {
        _eventFlow.emit(event)
    }

    companion object {
        /**
         * Sample period in milliseconds.
         */
        const val UX_CHANGE_LIMIT = 1200L
    }
}
