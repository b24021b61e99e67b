/*
 * Runs a remote quality check on each captured frame and, when a frame passes, hands it to the
 * session as a Document. The checks are children of one SupervisorJob, so one failing check does
 * not cancel the others, and errors go to ReportingExceptionHandler. For each check, a separate
 * Default-dispatcher coroutine awaits the result. It resets the session on any detection, cancels
 * the remaining checks on the first acceptable frame, and applies the debouncer delay to documents
 * but not to selfies.
 */
package ixvilix.recognizer

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import ixvilix.cache.Resolver
import ixvilix.documents.CapturedImage
import ixvilix.feedback3.FeedbackRemoteSource
import ixvilix.feedback3.SelfieCaptureController
import ixvilix.feedback4.FeedbackFlowHub
import ixvilix.logging.LogStore
import ixvilix.model.Document

internal class DocumentProcessor(
    delegate: DocumentCaptureSession
) : Callback {

    val delegate: CaptureSessionMarker = delegate

    @JvmField val logStore = Resolver.lazyResolve<LogStore>()

    val coroutineContext = SupervisorJob() + ReportingExceptionHandler(CoroutineExceptionHandler, this)

    override fun onEvent(image: CapturedImage) {
        // Drop the frame while too many quality checks are still running
        val activeCount: Int = coroutineContext.job.children.count { it.isActive }
        // With 10 active checks a new frame still starts; with 11 or more it returns without doing
        // any work.
        if (activeCount > 10) return

        // Only the async check counts toward activeCount; the waiter launched below is outside
        // this job, so cancelChildren does not reach it.
        val deferred = CoroutineScope(coroutineContext).async { awaitFeedback(image) }
        CoroutineScope(Dispatchers.Default).launch {
            val feedback = deferred.await()
            if (feedback.hasDetection) {
                val session = delegate as DocumentCaptureSession
                MainScope().launch(block = ResetCoroutine(session))
            }
            if (feedback.hasAcceptableQuality) {
                // This cancels the checks still running for other frames; their waiters then get
                // CancellationException from await and end without acting.
                this@DocumentProcessor.coroutineContext.cancelChildren()
                val document = Document(image = image)
                val session = delegate as DocumentCaptureSession
                val debouncer = session.debouncer
                val onCallAllowed = ShowResultAction(session, document)
                // Selfies are taken at once, documents wait for the initial capture delay
                if (debouncer.recognizer is SelfieCaptureController) {
                    onCallAllowed()
                } else {
                    // A document result is passed on only once the configured initial delay has
                    // elapsed.
                    debouncer.delayCallsUntilElapsed(debouncer.initialDelay, onCallAllowed)
                }
            }
        }
    }

    /**
     * Takes only the first emission of the feedback flow, converts it, and records it in
     * FeedbackFlowHub before returning it.
     */
    private suspend fun awaitFeedback(image: CapturedImage) =
        FeedbackRemoteSource()
            .getDocumentFeedbackFlow(image)
            .first()
            .toIxvilixImageFeedback()
            .also { Resolver.resolve<FeedbackFlowHub>().record(it) }
}
