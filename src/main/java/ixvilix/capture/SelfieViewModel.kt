/*
 * Drives selfie capture. At construction it chooses automatic or manual detection, and it runs a
 * countdown before auto detection begins. Frames and manual shots pass through CaptureHelper, and
 * capture events are recorded on the SessionEventTracker. The lifecycle and animation callbacks
 * share the Compose states detectionState, animationState and captureState, together with the base
 * class flags autoCaptureEnabled and captured.
 */
package ixvilix.capture

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.ixvilix.docv.core.internal.structure.IVerificationFlow
import com.ixvilix.docv.core.internal.timer.ITimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ixvilix.analytics.SimpleMapEntry as KeyedValue
import ixvilix.api.StepType
import ixvilix.cache.Resolver
import ixvilix.callback.PollingTask
import ixvilix.config2.ActionStore
import ixvilix.config2.SessionEventTracker
import ixvilix.config2.VerificationFlow
import ixvilix.documents.DocumentImage
import ixvilix.documents.CapturedImage
import ixvilix.effects.ActivityFlowHandler
import ixvilix.enumsupport.AnimationState
import ixvilix.enumsupport.CaptureState
import ixvilix.enumsupport.DetectionState
import ixvilix.feedback3.CaptureHelper
import ixvilix.feedback3.SelfieCaptureController
import ixvilix.feedback3.NodeCounter
import ixvilix.feedback3.NodeHolder
import ixvilix.model.Face
import ixvilix.model.Presentable
import ixvilix.navigation.DoneScreen
import ixvilix.recognizer.DocumentCaptureSession
import ixvilix.timer.TimerRegistry

class SelfieViewModel : CaptureViewModel(StepType.SELFIE),
    SelfieCaptureController {

    private val recognizerOwner = SdkDelegateHolder(this)
    val doneRoute = DoneScreen.INSTANCE.route
    val errorCode = mutableIntStateOf(0)
    val errorMessage = mutableStateOf("")
    val status = mutableStateOf(ActivityFlowHandler.SUCCESS)
    /**
     * The recognizer is reached through recognizerOwner, whose helper is replaced on every resume.
     */
    override val recognizer by ReferenceHolder(recognizerOwner)
    private val nodeHolder = NodeHolder()
    override val detectionState = mutableStateOf(DetectionState.NOT_STARTED)
    override val animationState = mutableStateOf(AnimationState.STOPPED)
    private val analyticsProvider: Lazy<ActionStore> = Resolver.lazyResolve(ActionStore::class)

    /**
     * Without auto capture, the recognizer is cancelled before manual detection starts, and
     * enterManualDetection then also marks it cancelled.
     */
    init {
        if (isAutoCaptureAvailable()) {
            enterAutoDetection()
        } else {
            recognizer.cancel()
            enterManualDetection()
        }
    }

    override fun enterManualDetection() {
        super.enterManualDetection()
        recognizer.cancelled = true
    }

    /**
     * Records the captured step, finishes this step with no extra data and reports the
     * ready-to-submit route through onResult.
     */
    override fun continueToNextStep() {
        recognizer.addCapturedStep()
        finish(null)
        onResult("ready_to_submit_screen")
    }

    /**
     * The timer starts only if auto capture was already on when the countdown ends. The flag is
     * then forced true, so a countdown that ends after onPause switched it off turns auto capture
     * back on without starting the timer.
     */
    override fun onCountdownFinished() {
        if (autoCaptureEnabled.value) {
            CaptureHelper.startTimer(this)
        }
        recognizer.cancelled = false
        autoCaptureEnabled.value = true
        detectionState.value = DetectionState.AUTO_DETECTING
        animationState.value = AnimationState.SELFIE_CAPTURING_ANIMATION
        captureState.value = CaptureState.CAPTURING
    }

    override fun onResume() {
        super.onResume()
        recognizerOwner.helper = DocumentCaptureSession(recognizerOwner.delegate)
        // With auto capture available, attemptCount 0 or 1 leaves the recognizer active and
        // attemptCount 2 or more cancels it. If auto capture is unavailable, it is always
        // cancelled.
        recognizer.cancelled = attemptCount >= 2 || !isAutoCaptureAvailable()
    }

    override fun submit() {
        recognizer.addCapturedStep()
        // Flags that verification occurred on this screen when finishing, before polling starts.
        finish(KeyedValue("verification_occurred_on_selfie_capture_screen", true.toString()))
        // The first polling callback is empty; the submission is launched on Dispatchers.Default
        // from the second.
        PollingTask().startPolling({}, {
            CoroutineScope(Dispatchers.Default).launch {
                SubmitSessionAction(this@SelfieViewModel).submit()
            }
        })
    }

    override fun checkFrameSize(
        image: DocumentImage,
    ) {
        CaptureHelper.rejectSmallImage(this, image)
    }

    /**
     * Manual mode is entered in every case, but once a selfie is captured the method stops there,
     * leaving analytics, animation and state untouched. Otherwise it records and flushes two
     * fail-over events, shows the auto-failure animation, sets ERROR and turns auto capture off.
     */
    override fun failOverToManual() {
        CaptureHelper.switchToManual(this)
        if (captured.value) {
            return
        }
        (analyticsProvider.value as SessionEventTracker).addData(
            KeyedValue(
                "selfie_auto_to_manual_fail_over_occurred",
                true.toString()
            )
        )
        (analyticsProvider.value as SessionEventTracker).addData(
            KeyedValue(
                "selfie_unable_to_auto_capture_occurred",
                true.toString()
            )
        ).flushPending()
        animationState.value = AnimationState.SELFIE_AUTO_FAILURE_ERROR_ANIMATION
        captureState.value = CaptureState.ERROR
        autoCaptureEnabled.value = false
    }

    override fun onFrame(image: DocumentImage) {
        CaptureHelper.sendImage(this, image)
    }

    override fun onDetected() {
        // The timing and the capturing animation apply only while auto capture is on and nothing
        // has been captured yet. The time is recorded as the text of
        // CaptureHelper.getRemainingTime().
        if (autoCaptureEnabled.value && !captured.value) {
            (analyticsProvider.value as SessionEventTracker).addData(
                KeyedValue(
                    "selfie_first_recognition_time",
                    CaptureHelper.getRemainingTime().toString()
                )
            )
            animationState.value = AnimationState.SELFIE_CAPTURING_ANIMATION
            captureState.value = CaptureState.CAPTURING
        }
    }

    override fun captureManually() {
        CaptureHelper.flushPendingImage(this)
    }

    override fun enterAutoDetection() {
        super.enterAutoDetection()
        // Detection restarts at NOT_STARTED, and onCountdownFinished later moves it to
        // AUTO_DETECTING.
        detectionState.value = DetectionState.NOT_STARTED
        // MainScope is not tied to this view model, so the countdown keeps running after it is cleared.
        MainScope().launch {
            runSelfieCountdown(this@SelfieViewModel)
        }
    }

    /**
     * Does not call super. It only shows manual detection and turns auto capture off, and onResume
     * later recomputes recognizer.cancelled.
     */
    override fun onPause() {
        detectionState.value = DetectionState.MANUAL_DETECTING
        autoCaptureEnabled.value = false
    }

    /**
     * Selfie-only flows move to SUBMISSION once the animation ends, and all others move to
     * CAPTURED.
     */
    override fun onAnimationFinished() {
        animationState.value = AnimationState.STOPPED
        val verificationFlow =
            Resolver.resolve(IVerificationFlow::class) as VerificationFlow
        if (verificationFlow.isSelfieOnly()) {
            captureState.value = CaptureState.SUBMISSION
        } else {
            captureState.value = CaptureState.CAPTURED
        }
    }

    override fun onCaptured(
        image: CapturedImage,
        result: Presentable?,
    ) {
        val selfie: Face? = result as Face?
        val remainingTimeSec = CaptureHelper.getRemainingTime()
        (analyticsProvider.value as SessionEventTracker).addData(KeyedValue("retry_selfie_attempt_count", attemptCount.toString()))
        if (autoCaptureEnabled.value) {
            (analyticsProvider.value as SessionEventTracker).addData(
                KeyedValue(
                    "selfie_auto_capture_occurred",
                    true.toString()
                )
            ).addData(
                KeyedValue(
                    "selfie_auto_capture_time",
                    remainingTimeSec.toString()
                )
            )
        } else {
            (analyticsProvider.value as SessionEventTracker).addData(
                KeyedValue("selfie_manual_capture_occurred", true.toString())
            )
        }
        (analyticsProvider.value as SessionEventTracker).flushPending()
        (Resolver.resolve(ITimer::class) as TimerRegistry).cancelJob(NodeCounter.counter)
        // captured is set before the state changes, so a later failOverToManual returns early and
        // a later onDetected does nothing.
        captured.value = true
        detectionState.value = DetectionState.CAPTURED
        // Auto capture only starts the success animation and leaves captureState unchanged. The
        // manual path sets the state immediately, the same way onAnimationFinished does.
        if (autoCaptureEnabled.value) {
            animationState.value = AnimationState.SELFIE_CAPTURED_SUCCESS_ANIMATION
        } else {
            animationState.value = AnimationState.STOPPED
            val verificationFlow =
                Resolver.resolve(IVerificationFlow::class) as VerificationFlow
            if (verificationFlow.isSelfieOnly()) {
                captureState.value = CaptureState.SUBMISSION
            } else {
                captureState.value = CaptureState.CAPTURED
            }
        }
        (analyticsProvider.value as SessionEventTracker).flushPending()
    }

    /**
     * Returns the same NodeHolder on every call instead of creating a new one.
     */
    override fun createNode(): NodeHolder
        = nodeHolder
}
