/*
 * Processes camera frames for a selfie session. Each frame runs as a child of one SupervisorJob in
 * scopeContext and requests selfie feedback, and its Deferred result goes to handleFaceResult.
 * Counting those children limits the backlog. Under a SupervisorJob, one failed frame leaves the
 * others running.
 */
package ixvilix.recognizer

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import ixvilix.cache.Resolver
import ixvilix.documents.CapturedImage
import ixvilix.feedback3.FeedbackRemoteSource
import ixvilix.logging.LogStore

internal class FaceRecognizer(
    val delegate: DocumentCaptureSession
) : Callback {

    @JvmField val logStore = Resolver.lazyResolve(LogStore::class)

    val scopeContext: CoroutineContext =
        SupervisorJob() + LoggingExceptionHandler(CoroutineExceptionHandler, this)

    override fun onEvent(image: CapturedImage) {
        // Drop the frame while more than ten frames are still being processed
        val activeCount = scopeContext.job.children.count { it.isActive }
        // With eleven or more active, the frame is dropped, while ten still pass.
        if (activeCount > 10) return

        val scope = CoroutineScope(scopeContext)
        scope.async {
            processFrame(image)
        }.also {
            // This is a separate scope outside scopeContext, so the handling job is not counted in
            // the backlog.
            CoroutineScope(Dispatchers.Default).launch {
                handleFaceResult(it, this@FaceRecognizer, image)
            }
        }
    }

    private suspend fun processFrame(image: CapturedImage) =
        FeedbackRemoteSource().getSelfieFeedbackFlow(image).first().toIxvilixImageFeedback()
}
