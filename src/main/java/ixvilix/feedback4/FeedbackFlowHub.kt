package ixvilix.feedback4

import kotlinx.coroutines.flow.MutableSharedFlow
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore

/**
 * Base class holding a replaying flow of image feedback.
 */
abstract class FeedbackFlowHub {

    private val logger by Resolver.lazyResolve(LogStore::class)

    /**
     * New collectors first get up to the 20 latest feedbacks, and older ones fall out.
     */
    protected val feedbackFlow = MutableSharedFlow<IxvilixImageFeedback>(replay = 20)
}
