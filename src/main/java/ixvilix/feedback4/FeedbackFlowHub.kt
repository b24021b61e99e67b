package ixvilix.feedback4

import kotlinx.coroutines.flow.MutableSharedFlow
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore

/**
 * Base class holding a replaying flow of image feedback.
 */
abstract class FeedbackFlowHub {

    val logger by Resolver.lazyResolve(LogStore::class)

    /**
     * New collectors first get up to the 20 latest feedbacks, and older ones fall out.
     */
    val feedbackFlow = MutableSharedFlow<IxvilixImageFeedback>(replay = 20)

    /**
     * Records the feedback of a checked image; the replay cache keeps it for the next image's
     * context.
     */
    fun record(feedback: IxvilixImageFeedback) {
        feedbackFlow.tryEmit(feedback)
    }
}
