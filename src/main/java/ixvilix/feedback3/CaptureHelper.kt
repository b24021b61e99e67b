/*
 * Runs the steps of a capture session around a fallback timer and a switch to manual capture.
 * startTimer launches a DelayedTimerAction job with failOverToManual as its action, registers it
 * in the TimerRegistry and keeps its key in NodeCounter.counter, so getRemainingTime and
 * switchToManual act on the latest started timer. After switchToManual sets the session's
 * cancelled flag, sendImage parks images as pendingImage instead of sending them, and
 * flushPendingImage stores the parked image as the captured one.
 */
package ixvilix.feedback3

import com.ixvilix.docv.core.internal.timer.ITimer
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ixvilix.cache.Resolver
import ixvilix.documents.DocumentImage
import ixvilix.logging.LogStore
import ixvilix.logging.debug
import ixvilix.recognizer.ClearImageCoroutine
import ixvilix.recognizer.OnManualLabel
import ixvilix.timer.DelayedTimerAction
import ixvilix.timer.Durations
import ixvilix.timer.TimerCancelCallback
import ixvilix.timer.TimerJob
import ixvilix.timer.TimerRegistry

object CaptureHelper {

    /**
     * Reports the registry's elapsedTime for the key of the latest startTimer call; the cast
     * throws if the resolved ITimer is not a TimerRegistry.
     */
    fun getRemainingTime(): Long {
        val timer = Resolver.resolve(ITimer::class) as TimerRegistry
        val key = NodeCounter.counter

        return timer.elapsedTime(key)
    }

    fun flushPendingImage(controller: CaptureController) {
        val session = controller.getState()
        session.logger.debug(OnManualLabel)
        session.recognizerState.close()

        // With no pending image nothing is stored or cleared, though the recognizer state is still
        // closed above.
        session.pendingImage?.let {
            session.capturedImage = it
            session.storeInSession(it)
            MainScope().launch(block = ClearImageCoroutine(session, it))
        }
    }

    fun switchToManual(controller: CaptureController) {
        val timer = Resolver.resolve(ITimer::class) as TimerRegistry
        val key = NodeCounter.counter

        // Cancels the job under the key stored by the latest startTimer call.
        timer.cancelJob(key)
        val session = controller.getState()
        session.cancelled = true

        val logger = Resolver.resolve(LogStore::class)
        logger.debug { "Switch to manual ${controller::class.simpleName}" }
    }

    fun sendImage(controller: CaptureController, image: DocumentImage) {
        val session = controller.getState()
        // Once cancelled, each new image replaces the previous pending one, so only the last is
        // kept for flushPendingImage.
        if (session.cancelled) {
            session.pendingImage = image
        } else {
            val recognizer = session.recognizerState
            recognizer.sendParcel(image)
        }
    }

    fun rejectSmallImage(controller: CaptureController, image: DocumentImage) {
        // Runs for every image, whatever its size.
        controller.createNode()
        val small = min(image.height, image.width)
        // The shorter side decides. For example, 1280x700 gives 700, below 720, so the node is
        // released, once: a session already switched to manual has nothing left to release.
        if (small < 720 && !controller.getState().cancelled) {
            controller.failOverToManual()
        }
    }

    fun startTimer(controller: CaptureController)  {
        val logger = Resolver.resolve(LogStore::class)
        logger.debug { "Start Timer ${controller::class.simpleName}" }

        val timer = Resolver.resolve(ITimer::class) as TimerRegistry
        val duration = Durations.shortTimeout
        val onComplete = { controller.failOverToManual() }

        // The job is registered under its hash code, which later serves as the key to cancel it
        val job = CoroutineScope(Dispatchers.Default).launch(block = DelayedTimerAction(duration, onComplete))
        val key = job.hashCode()
        timer.jobs[key] = TimerJob(System.currentTimeMillis(), job)
        job.invokeOnCompletion(TimerCancelCallback(timer, key))
        job.start()

        // A later startTimer call overwrites this key, so earlier timers can no longer be reached
        // through the counter.
        NodeCounter.counter = key
    }
}

/** The remaining time of the latest capture timer, as [CaptureHelper.getRemainingTime]. */
fun getRemainingTime(): Long = CaptureHelper.getRemainingTime()

/** Forms of the [CaptureHelper] steps called on the controller itself. */
fun CaptureController.flushPendingImage() = CaptureHelper.flushPendingImage(this)

fun CaptureController.switchToManual() = CaptureHelper.switchToManual(this)

fun CaptureController.sendImage(image: DocumentImage) = CaptureHelper.sendImage(this, image)

fun CaptureController.rejectSmallImage(image: DocumentImage) = CaptureHelper.rejectSmallImage(this, image)

fun CaptureController.startTimer() = CaptureHelper.startTimer(this)
