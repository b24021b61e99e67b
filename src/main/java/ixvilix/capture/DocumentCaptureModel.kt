/*
 * Runs the back-of-document capture step. It chooses auto or manual detection, sends frames and
 * captures through CaptureHelper, and moves to the next screen once a capture is committed. Three
 * MutableState values carry the UI state: captureStatus for the detection phase, captureState, and
 * animationState. In auto mode, onCaptured first plays a success animation and onAnimationFinished
 * then commits CAPTURED; in manual mode the commit happens at once. onResume swaps in a new
 * DocumentCaptureSession and works out again whether auto capture is cancelled.
 */
package ixvilix.capture

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ixvilix.docv.core.internal.structure.IVerificationFlow
import com.ixvilix.docv.core.internal.timer.ITimer
import ixvilix.api.StepType
import ixvilix.cache.Resolver
import ixvilix.config2.ActionStore
import ixvilix.config2.VerificationFlow
import ixvilix.documents.DocumentImage
import ixvilix.documents.CapturedImage
import ixvilix.enumsupport.AnimationState
import ixvilix.enumsupport.CaptureState
import ixvilix.enumsupport.DetectionState
import ixvilix.feedback3.CaptureHelper
import ixvilix.feedback3.NodeCounter
import ixvilix.timer.TimerRegistry
import ixvilix.feedback3.BackIdCaptureController
import ixvilix.feedback3.NodeHolder
import ixvilix.model.Presentable
import ixvilix.navigation.CaptureInstructionScreen
import ixvilix.navigation.ReadyToSubmitScreen
import ixvilix.recognizer.DocumentCaptureSession

class DocumentCaptureModel :
    AnalyticsCaptureViewModel(StepType.DOCUMENT_BACK), BackIdCaptureController {
    private val recognizerFactory = SdkDelegateHolder(this)
    override val recognizer: DocumentCaptureSession by ReferenceHolder(recognizerFactory)
    private val stateHolder = NodeHolder()
    /**
     * Starts at AUTO_DETECTING. It reaches CAPTURED only through the manual branch of onCaptured
     * or through onAnimationFinished after the success animation, and continueToNextStep navigates
     * only in that state.
     */
    private val captureStatus: MutableState<DetectionState> = mutableStateOf(DetectionState.AUTO_DETECTING)
    override val animationState: MutableState<AnimationState> = mutableStateOf(AnimationState.STOPPED)
    private val analyticsLazy = Resolver.lazyResolve(ActionStore::class)

    init {
        // When auto capture is unavailable, the recognizer is cancelled before manual detection
        // begins; the timer starts only on the auto path, and only if autoCaptureEnabled is set.
        if (isAutoCaptureAvailable()) {
            enterAutoDetection()
            startAutoCaptureTimer()
        } else {
            recognizer.cancel()
            enterManualDetection()
        }
    }

    override fun onDetected() {
        // Ignores detections that arrive after a capture is recorded or after falling back to
        // manual, so a late callback cannot restart the capturing animation.
        if (autoCaptureEnabled.value && !captured.value) {
            logFirstRecognitionTime(CaptureHelper.getRemainingTime())
            animationState.value = AnimationState.AUTO_CAPTURING_ANIMATION
            captureState.value = CaptureState.CAPTURING
        }
    }

    override fun failOverToManual() {
        CaptureHelper.switchToManual(this)
        logFailOver()
        autoCaptureEnabled.value = false
        captureState.value = CaptureState.ERROR
        // The error animation is what later moves captureStatus to MANUAL_DETECTING in
        // onAnimationFinished.
        animationState.value = AnimationState.AUTO_FAILURE_ERROR_ANIMATION
    }

    override fun captureManually() {
        CaptureHelper.flushPendingImage(this)
    }

    override fun checkFrameSize(image: DocumentImage) {
        CaptureHelper.rejectSmallImage(this, image)
    }

    override fun onFrame(image: DocumentImage) {
        CaptureHelper.sendImage(this, image)
    }

    override fun continueToNextStep() {
        recognizer.addCapturedStep()
        finish(null)
        // finish(null) has already run at this point, but navigation happens only once the capture
        // is committed.
        if (this.captureStatus.value == DetectionState.CAPTURED) {
            navigateToNext()
        }
    }

    override fun onResume() {
        super.onResume()
        recognizerFactory.helper = DocumentCaptureSession(recognizerFactory.delegate)
        // Auto capture is dropped after two attempts or when it is not available
        recognizer.cancelled = attemptCount >= 2 || !isAutoCaptureAvailable()
        // After failOverToManual has cleared autoCaptureEnabled, this call starts no timer.
        startAutoCaptureTimer()
    }

    override fun onAnimationFinished() {
        // Any animation state other than these two leaves all the states unchanged.
        if (animationState.value == AnimationState.AUTO_FAILURE_ERROR_ANIMATION) {
            captureStatus.value = DetectionState.MANUAL_DETECTING
        } else if (animationState.value == AnimationState.AUTO_CAPTURED_SUCCESS_ANIMATION) {
            animationState.value = AnimationState.STOPPED
            captureState.value = CaptureState.CAPTURED
            captureStatus.value = DetectionState.CAPTURED
        }
    }

    override fun createNode(): NodeHolder = stateHolder

    override fun onCaptured(image: CapturedImage, result: Presentable?) {
        recordCapture(image, CaptureHelper.getRemainingTime())
        (Resolver.resolve(ITimer::class) as TimerRegistry).cancelJob(NodeCounter.counter)
        captured.value = true
        // In auto mode the CAPTURED states are not set here but deferred to onAnimationFinished.
        if (autoCaptureEnabled.value) {
            animationState.value = AnimationState.AUTO_CAPTURED_SUCCESS_ANIMATION
        } else {
            animationState.value = AnimationState.STOPPED
            captureState.value = CaptureState.CAPTURED
            captureStatus.value = DetectionState.CAPTURED
        }
        analyticsLazy.value.flushPending()
    }

    fun startAutoCaptureTimer() {
        if (autoCaptureEnabled.value) {
            CaptureHelper.startTimer(this)
        }
    }

    override val detectionState get() = captureStatus

    override val analytics: ActionStore get() = analyticsLazy.value

    fun navigateToNext() {
        // A flow that is not document-only goes to capture instructions with "/true" appended; a
        // document-only flow goes straight to the submit screen.
        if (!(Resolver.resolve(IVerificationFlow::class) as VerificationFlow).isDocumentOnly()) {
            onResult(CaptureInstructionScreen.INSTANCE.route + "/true")
        } else {
            onResult(ReadyToSubmitScreen.INSTANCE.route)
        }
    }
}
