/*
 * Buffers keyed session data and turns step status changes into payloads queued on the submit
 * controller. addData stores each value with a timestamp, and flushPending sends the whole buffer
 * as one metadata payload and then empties it. updateStepStatus calls flushPending before it
 * queues any status other than PROCESSING, so data gathered during a step goes out ahead of that
 * step's update. In a demo session neither method queues anything, and buffered data stays in the
 * list.
 */
package ixvilix.config2

import com.ixvilix.docv.core.internal.patterns.railway.Either
import com.ixvilix.docv.core.internal.structure.OperationalTimer
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.core.ui.Step
import ixvilix.api.CoreApi
import ixvilix.api.StatusRequest
import ixvilix.api.StepStatus
import ixvilix.api.StepType
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.payload.MetadataPayload
import ixvilix.payload.StepStartPayload
import ixvilix.payload.StepUpdatePayload
import ixvilix.payload.SubmitController
import ixvilix.timing.KeyedValue
import ixvilix.timing.SdkTimestamp

class SessionEventTracker : ActionStore {
    private val logStore = Resolver.resolve(LogStore::class)
    private val eventQueue by Resolver.lazyResolve(SubmitController::class)
    private val session by Resolver.lazyResolve(ISession::class)
    /**
     * Holds values until flushPending runs; every addData call appends two entries, the value
     * followed by its timestamp.
     */
    private val pendingData = mutableListOf<KeyedValue>()
    internal val stepQueue = ArrayDeque<Step>()
    internal var currentStep = Step.NONE_STEP

    /** The steps created so far, oldest first. */
    internal val steps: List<Step> get() = stepQueue

    override fun addData(data: KeyedValue): SessionEventTracker {
        pendingData.add(data)
        // The timestamp is wall-clock time minus OperationalTimer.offsetMillis; for example, at
        // 1,000,500 ms with an offset of 1,000,000 the entry records 500.
        pendingData.add(
            SdkTimestamp(
                data,
                (System.currentTimeMillis() - OperationalTimer.offsetMillis)
            )
        )
        // Returning the tracker lets addData calls be chained.
        return this
    }

    // A processing step queues a start event; any other status flushes pending data first
    override fun updateStepStatus(type: StepType, newStatus: StepStatus) {
        if (session.isDemo()) return

        when (newStatus) {
            StepStatus.PROCESSING -> {
                eventQueue.add(StepStartPayload(type, true))
            }

            else -> {
                flushPending()
                eventQueue.add(
                    StepUpdatePayload(type, newStatus, true)
                )
            }
        }
    }

    override fun flushPending() {
        // An empty buffer queues nothing, so no metadata payload is ever empty.
        if (session.isDemo() || pendingData.size < 1) return
        // toTypedArray copies the entries into a new array, so the payload keeps them after the
        // list is cleared.
        eventQueue.add(MetadataPayload(pendingData.toTypedArray(), true))
        pendingData.clear()
    }

    /** Sends the new status of the step [stepId] to the backend (POST .../steps/{stepId}/update). */
    internal suspend fun uploadStepUpdate(stepId: String, status: StepStatus): Either<Unit, Error> =
        Resolver.resolve(CoreApi::class).uploadStepUpdate(stepId, StatusRequest(status))
}
