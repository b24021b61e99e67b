/*
 * Drives the front-of-document capture screen through three Compose states: detectionState,
 * captureState and animationState. Recognizer callbacks (onDetected, onCaptured, failOverToManual)
 * set them, and onAnimationFinished completes the transitions that wait on an animation, so in
 * auto mode a capture counts only after the success animation ends. The recognizer is read through
 * ReferenceHolder, so the session that onResume swaps in is the one every method sees.
 * continueToNextStep then leads to the back screen, either directly or after the flip animation.
 */
package ixvilix.capture

import androidx.compose.runtime.mutableStateOf
import com.ixvilix.docv.core.internal.timer.ITimer
import ixvilix.api.StepType
import ixvilix.cache.Resolver
import ixvilix.config2.ActionStore
import ixvilix.documents.DocumentImage
import ixvilix.documents.CapturedImage
import ixvilix.enumsupport.AnimationState
import ixvilix.enumsupport.CaptureState
import ixvilix.enumsupport.DetectionState
import ixvilix.feedback3.CaptureHelper
import ixvilix.feedback3.FrontIdCaptureController
import ixvilix.feedback3.NodeCounter
import ixvilix.timer.TimerRegistry
import ixvilix.feedback3.NodeHolder
import ixvilix.model.Presentable
import ixvilix.recognizer.DocumentCaptureSession

/**
 * Front side of the document capture step. It starts in auto detection when auto capture is
 * available, and otherwise cancels the recognizer and goes straight to manual detection.
 */
class FrontIdViewModel : AnalyticsCaptureViewModel(StepType.DOCUMENT_FRONT), FrontIdCaptureController {
    private val stateHolder = SdkDelegateHolder(this)
    private val recognizerDelegate = ReferenceHolder(stateHolder)
    /**
     * A delegate, not a copy: each read fetches the holder's session at that moment, so read
     * recognizer each time rather than caching it.
     */
    override val recognizer: DocumentCaptureSession by recognizerDelegate

    private val frames = NodeHolder()

    /**
     * Always returns the single frames holder, so every caller shares one NodeHolder.
     */
    override fun createNode(): NodeHolder = frames
    override val detectionState = mutableStateOf(DetectionState.AUTO_DETECTING)
    override val animationState = mutableStateOf(AnimationState.STOPPED)
    override val analytics by Resolver.lazyResolve<ActionStore>()

    init {
        // Runs after the property initializers declared above it, so the recognizer and the three
        // states already exist here.
        if (isAutoCaptureAvailable()) {
            enterAutoDetection()
        } else {
            // With auto capture unavailable the recognizer is cancelled at once, and onResume
            // cancels each new session again for the same reason.
            recognizer.cancel()
            enterManualDetection()
        }
    }

    override fun checkFrameSize(image: DocumentImage) {
        CaptureHelper.rejectSmallImage(this, image)
    }

    override fun onDetected() {
        // Only acts while auto capture is on and nothing is captured yet, so a repeated start
        // after a capture leaves the result untouched.
        if (autoCaptureEnabled.value && !captured.value) {
            logFirstRecognitionTime(CaptureHelper.getRemainingTime())
            animationState.value = AnimationState.AUTO_CAPTURING_ANIMATION
            // In auto mode onCaptured later replaces this animation with the success one.
            captureState.value = CaptureState.CAPTURING
        }
    }

    override fun captureManually() = CaptureHelper.flushPendingImage(this)

    override fun failOverToManual() {
        CaptureHelper.switchToManual(this)

        // Once something is captured, failOverToManual still switches to manual but keeps the captured
        // state and animation.
        if (captured.value) return

        logFailOver()
        // Turning auto capture off also keeps onResume from restarting the timer and makes
        // onDetected ignore later detections.
        autoCaptureEnabled.value = false
        captureState.value = CaptureState.ERROR
        // When this animation ends, onAnimationFinished moves detection to MANUAL_DETECTING.
        animationState.value = AnimationState.AUTO_FAILURE_ERROR_ANIMATION
    }

    override fun continueToNextStep() {
        recognizer.addCapturedStep()
        finish(null)

        // A captured front plays the flip animation first. The back screen opens when that
        // animation finishes, in onAnimationFinished.
        if (detectionState.value == DetectionState.CAPTURED) {
            animationState.value = AnimationState.ID_FLIP_ANIMATION
            captureState.value = CaptureState.FLIP
        } else onResult("back_id_capture_screen")
    }

    override fun onResume() {
        super.onResume()
        // A fresh session is built on every resume. It starts cancelled after two or more attempts
        // (attemptCount 2 gives true) or when auto capture is unavailable.
        stateHolder.helper = DocumentCaptureSession(stateHolder.delegate)
        recognizer.cancelled = attemptCount >= 2 || !isAutoCaptureAvailable()

        // After a failover, auto capture is off, so a resume starts no timer.
        if (autoCaptureEnabled.value) CaptureHelper.startTimer(this)
    }

    /**
     * Animation-driven transitions: a failure animation moves to manual detection, a success
     * animation marks the capture, a flip opens the back screen, and the guideline animation
     * restarts the timer only while auto capture is on.
     */
    override fun onAnimationFinished() {
        // Read once, so the branches test the animation that just ended even though they reassign
        // animationState.
        val state = animationState.value

        if (state == AnimationState.AUTO_FAILURE_ERROR_ANIMATION) {
            // animationState stays at the failure animation, so a repeated call just sets manual
            // detection again.
            detectionState.value = DetectionState.MANUAL_DETECTING
        } else if (state == AnimationState.AUTO_CAPTURED_SUCCESS_ANIMATION) {
            animationState.value = AnimationState.STOPPED
            captureState.value = CaptureState.CAPTURED
            // These three assignments match the manual branch of onCaptured, so both paths end in
            // the same state.
            detectionState.value = DetectionState.CAPTURED
        } else if (state == AnimationState.ID_FLIP_ANIMATION) {
            animationState.value = AnimationState.STOPPED
            onResult("back_id_capture_screen")
        } else if (state == AnimationState.AUTO_GUIDELINE_ANIMATION && autoCaptureEnabled.value) {
            CaptureHelper.startTimer(this)
        }
    }

    override fun onCaptured(image: CapturedImage, result: Presentable?) {
        recordCapture(image, CaptureHelper.getRemainingTime())

        (Resolver.resolve<ITimer>() as TimerRegistry).cancelJob(NodeCounter.counter)

        // Set before the branch below, so from here on onDetected does nothing and
        // failOverToManual keeps the captured states.
        captured.value = true

        // In auto mode the captured states are set only after the success animation ends. In
        // manual mode they are set at once.
        if (autoCaptureEnabled.value) {
            animationState.value = AnimationState.AUTO_CAPTURED_SUCCESS_ANIMATION
        } else {
            animationState.value = AnimationState.STOPPED
            captureState.value = CaptureState.CAPTURED
            detectionState.value = DetectionState.CAPTURED
        }

        analytics.flushPending()
    }

    override fun onFrame(image: DocumentImage) {
        CaptureHelper.sendImage(this, image)
    }
}
