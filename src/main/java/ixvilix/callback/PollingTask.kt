/*
 * Starts polling for upload status, with a guard timeout. If the session is a demo or the upload
 * has already finished, it completes at once. Otherwise it registers a timeout coroutine with the
 * shared TimerRegistry and then launches a separate polling coroutine that reports through the two
 * callbacks.
 */
package ixvilix.callback

import com.ixvilix.docv.core.internal.timer.ITimer
import com.ixvilix.docv.core.ui.IImageManager
import com.ixvilix.docv.core.ui.ISession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixvilix.cache.Resolver
import ixvilix.config2.ActionStore
import ixvilix.logging.LogStore
import ixvilix.timer.DelayDuration
import ixvilix.timer.DelayedTimerAction
import ixvilix.timer.RetryDuration
import ixvilix.timer.TimerCancelCallback
import ixvilix.timer.TimerJob
import ixvilix.timer.TimerRegistry

class PollingTask {

    internal val loggerProvider = Resolver.lazyResolve<LogStore>()
    internal val actionStoreProvider = Resolver.lazyResolve<ActionStore>()

    internal var currentJobId: Int = 0

    fun startPolling(
        onPollStart: () -> Unit,
        onComplete: () -> Unit
    ) {
        // On this early exit onComplete runs on the caller's thread, and no timer or polling
        // coroutine is created.
        if (Resolver.resolve<ISession>().isDemo() || Resolver.resolve<IImageManager>().isUploadComplete()) {
            onComplete()
            return
        }
        // Register the upload timeout with the shared timer and remember its id
        val timer = Resolver.resolve<ITimer>() as TimerRegistry
        val onTimeout = TimeoutLogAction(this)
        val job = CoroutineScope(Dispatchers.Default).launch(block = DelayedTimerAction(TIMEOUT, onTimeout))
        val timerJob = TimerJob(System.currentTimeMillis(), job)
        // The job's hash code is the key in timer.jobs, and the same id goes to
        // TimerCancelCallback so the completion handler refers to that same entry.
        val jobId = job.hashCode()
        timer.jobs[jobId] = timerJob
        job.invokeOnCompletion(TimerCancelCallback(timer, jobId))
        job.start()
        // Each call overwrites this, so only the most recent timeout id is kept.
        currentJobId = jobId
        // Polling runs in its own scope and does not wait for the timeout job;
        // UploadStatusPollingJob gets this task and both callbacks.
        CoroutineScope(Dispatchers.Default).launch(block = UploadStatusPollingJob(this, onPollStart, onComplete))
    }

    companion object {
        val POLL_DELAY = DelayDuration(100L)
        val TIMEOUT = RetryDuration(2L)
    }
}
