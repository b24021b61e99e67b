package ixvilix.payload

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore

/**
 * Base class for queueing events
 */
abstract class BaseEventQueue(dispatcher: CoroutineDispatcher) {
    /**
     * Replay is Int.MAX_VALUE, so the replay cache is effectively unbounded and emits never wait.
     * Every emitted event stays in replayCache, which is what hasQueuedItems checks, until that
     * cache is reset.
     */
    companion object {
        /**
         * Event data buffer size
         */
        const val PRESERVED_BUFFER_SIZE = Int.MAX_VALUE
    }

    /**
     * Event logging service
     */
    val logger: LogStore by Resolver.lazyResolve()

    /**
     * Coroutine context manager
     */
    val scope = CoroutineScope(dispatcher)

    /**
     * Data flow that queued events are loaded to
     */
    open val flow: MutableSharedFlow<Any> = MutableSharedFlow(
        replay = PRESERVED_BUFFER_SIZE,
        extraBufferCapacity = 0,
    )

    /**
     * Event retry storage
     */
    val retryQueue: ArrayDeque<Any> = ArrayDeque()

    /**
     * Check if there's non-processed events in flow
     *
     * @return true if there are events for processing
     */
    open fun hasQueuedItems(): Boolean = flow.replayCache.isNotEmpty()

    /**
     * Flag that indicates if the event queue has been launched
     */
    var hasBeenLaunched: Boolean = false
}
