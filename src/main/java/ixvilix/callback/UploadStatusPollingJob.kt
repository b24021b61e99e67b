/*
 * Polls the image manager for upload completion at a fixed delay and stops at the first completed
 * result. run records a loading flag in the action store and calls onStart, then collects a
 * channel flow whose loop checks the upload status repeatedly. Each result is handed to a sender
 * wrapping the producer scope, and failures go to DefaultErrorHandler.onError. When the flow ends,
 * the elapsed time of the current timer job is stored, that job is cancelled, and onFinish runs.
 */
package ixvilix.callback

import com.ixvilix.docv.core.internal.patterns.railway.Either
import com.ixvilix.docv.core.internal.patterns.railway.Failure
import com.ixvilix.docv.core.internal.patterns.railway.Success
import com.ixvilix.docv.core.internal.timer.ITimer
import com.ixvilix.docv.core.ui.IImageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.takeWhile
import ixvilix.analytics.SimpleMapEntry
import ixvilix.cache.Resolver
import ixvilix.fallback.DefaultErrorHandler
import ixvilix.logging.LogStore
import ixvilix.logging.error
import ixvilix.timer.TimerRegistry

/**
 * Implementation of the ImageUploadStatus checking job
 */
class UploadStatusPollingJob(
    private val pollingTask: PollingTask,
    private val onStart: () -> Unit,
    private val onFinish: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the job be launched as a suspending block; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        pollingTask.actionStoreProvider.value.addData(SimpleMapEntry(
            "submission_loading_occurred",
            true.toString()
        ))

        onStart()

        val dispatcher = Dispatchers.Default
        val producer = CaptureConfigSource(dispatcher, false)

        // The receiver supplies millis, the pause between polls in the loop below.
        with(PollingTask.POLL_DELAY) {
            channelFlow<Boolean> {
                // poll the upload state until the channel gets closed
                while (!isClosedForSend) {
                    // An exception here is logged and turned into a Failure instead of leaving the
                    // flow.
                    val uploadStatus: Either<Boolean, Error> = try {
                        Success(Resolver.resolve(IImageManager::class).isUploadComplete())
                    } catch (e: Exception) {
                        val message = e.message ?: "Upload complete status failed"
                        Resolver.resolve(LogStore::class).error { message }
                        Failure(Error(message))
                    }
                    uploadStatus
                        .async(ProducerScopeSender(this))
                        .onFail(DefaultErrorHandler::onError)
                    // takeWhile cancels this producer at the first true value, which ends the loop
                    // at this delay or at the closed check.
                    delay(millis)
                }
            }
                .cancellable()
                .flowOn(dispatcher)
                .takeWhile { poll -> !poll }
                .onCompletion {
                    // onCompletion runs on normal end, error or cancellation; elapsed time is read
                    // before the timer job is cancelled.
                    pollingTask.actionStoreProvider.value.addData(SimpleMapEntry(
                        "submission_loading_time",
                        (Resolver.resolve(ITimer::class) as TimerRegistry)
                            .elapsedTime(pollingTask.currentJobId).toString()
                    ))
                    (Resolver.resolve(ITimer::class) as TimerRegistry).cancelJob(pollingTask.currentJobId)
                    onFinish()
                }
        }.collect()
    }
}
