package ixvilix.feedback3

import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ixvilix.recognizer.ImageSubmitAction

/**
 * Collects the feedback flow of a channel in the channel's scope
 */
internal object FeedbackCollector {

    /**
     * catch also covers onReceive, since onEach is upstream. Any error ends collection silently.
     */
    fun collectFeedback(
        source: FeedbackChannel,
        onReceive: ImageSubmitAction
    ) {
        val onError = NoOpErrorHandler
        // Runs in the channel's scope, so FeedbackChannel.close stops collection.
        source.apply {
            scope.launch {
                feedbackFlow
                    .onEach { onReceive(it) }
                    .cancellable()
                    .catch { onError(it) }
                    .launchIn(scope)
            }
        }
    }
}

/** Collects the feedback of [source] into [onReceive], as [FeedbackCollector.collectFeedback]. */
internal fun collectFeedback(source: FeedbackChannel, onReceive: ImageSubmitAction) =
    FeedbackCollector.collectFeedback(source, onReceive)
