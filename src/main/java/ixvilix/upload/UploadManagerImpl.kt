/*
 * Exposes pendingSteps as a mutable list whose inserts also forward each added payload to the
 * SubmitController queue. Replacing and removing entries changes only the local list and never
 * reaches the queue.
 */
package ixvilix.upload

import ixvilix.cache.Resolver
import ixvilix.payload.StepImagePayload
import ixvilix.payload.SubmitController

/**
 * Every step image added to pendingSteps is handed at once to the SubmitController queue, which
 * uploads it to its step (POST .../steps/{stepId}/{type}/images). The list keeps the steps handed
 * on during this session.
 */
class UploadManagerImpl : UploadManager {
    /**
     * The queue is resolved lazily on the first add, and the cast throws if Resolver returns any
     * other type.
     */
    private val queue: SubmitController by lazy { Resolver.resolve(SubmitController::class) as SubmitController }

    val pendingSteps: MutableList<StepImagePayload> = PendingSteps()

    private inner class PendingSteps : AbstractMutableList<StepImagePayload>() {
        private val steps = mutableListOf<StepImagePayload>()

        override val size: Int get() = steps.size

        override fun get(index: Int): StepImagePayload = steps[index]

        override fun set(index: Int, element: StepImagePayload): StepImagePayload = steps.set(index, element)

        override fun removeAt(index: Int): StepImagePayload = steps.removeAt(index)

        // AbstractMutableList routes add(element) and addAll through this method. Every insert
        // path therefore queues the payload right after storing it, and adding a duplicate queues
        // it a second time.
        override fun add(index: Int, element: StepImagePayload) {
            steps.add(index, element)
            queue.add(element)
        }
    }
}
