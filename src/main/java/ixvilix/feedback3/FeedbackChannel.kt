package ixvilix.feedback3

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import ixvilix.bootstrap.CoroutineScopes
import ixvilix.cache.Resolver
import ixvilix.documents.CapturedImage

/**
 * Communication channel between Recognizer and Server. Calls made through
 * sendParcel are converted to channel communication.
 *
 * This implementation represents a remote source of feedback. Exposes sendParcel and close.
 */
class FeedbackChannel : NodeTag {
    /**
     * Calling this before feedbackFlow is collected throws, because lateinit is assigned only
     * inside the callbackFlow block.
     */
    lateinit var sendParcel: (CapturedImage) -> Unit
    lateinit var closeChannel: () -> Unit
    val scope = CoroutineScopes.createScope() + Job()

    init {
        Resolver.resolveLazy(NodeMarker::class)
    }

    /**
     * Cold flow of data. Collecting flow, initializes channel communication.
     * @return Flow<CapturedImage>
     */
    val feedbackFlow: Flow<CapturedImage> = callbackFlow {
        // Each collection reassigns both callbacks, so only the latest collector receives parcels.
        // trySend never suspends, and with conflate a slow collector sees only the newest parcel.
        sendParcel = { data ->
            trySend(data)
        }
        closeChannel = { close() }

        awaitClose {
            // Once collection ends, later calls do nothing instead of sending to a closed channel.
            sendParcel = NoOpReceiver
            closeChannel = NoOpAction
        }
    }.conflate()

    /**
     * Closing channel communication and appropriate resources.
     */
    fun close() {
        // Closes the channel before cancelling the scope that runs its collector.
        closeChannel()
        scope.cancel("Completed")
    }
}
