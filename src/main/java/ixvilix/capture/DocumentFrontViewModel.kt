/*
 * Drives the front-of-document capture step: it picks auto or manual detection, handles frame,
 * detection and capture callbacks, and moves the capture, detection and animation states the UI
 * reads. In auto mode a timer runs. A detection switches to the capturing animation, a capture
 * cancels the timer and plays the success animation, and onAnimationFinished then sets the final
 * states. Manual capture sets its final states at once, and failover plays an error animation
 * before manual detection starts. submit and continueToNextStep both record the captured step and
 * finish the flow, then either submit in the background or navigate onward.
 */
package ixvilix.capture

import androidx.compose.runtime.mutableStateOf
import com.ixvilix.docv.core.internal.structure.IVerificationFlow
import com.ixvilix.docv.core.internal.timer.ITimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixvilix.analytics.SimpleMapEntry
import ixvilix.api.StepType
import ixvilix.cache.lazyResolve
import ixvilix.cache.resolve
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
import ixvilix.feedback3.NodeCounter
import ixvilix.feedback3.NodeHolder
import ixvilix.feedback3.PassportCaptureController
import ixvilix.feedback3.flushPendingImage
import ixvilix.feedback3.getRemainingTime
import ixvilix.feedback3.rejectSmallImage
import ixvilix.feedback3.sendImage
import ixvilix.feedback3.startTimer
import ixvilix.feedback3.switchToManual
import ixvilix.model.Presentable
import ixvilix.navigation.CaptureInstructionScreen
import ixvilix.navigation.DoneScreen
import ixvilix.recognizer.DocumentCaptureSession
import ixvilix.timer.TimerRegistry

class DocumentFrontViewModel :
    AnalyticsCaptureViewModel(StepType.DOCUMENT_FRONT), PassportCaptureController {


    private val recognizerHolder = SdkDelegateHolder(this)
    val doneRoute = DoneScreen.INSTANCE.route

    val errorCode = mutableStateOf(0)
    val errorMessage = mutableStateOf("")

    val responseType = mutableStateOf(ActivityFlowHandler.SUCCESS)

    private val recognizerDelegate = ReferenceHolder(recognizerHolder)
    override val recognizer: DocumentCaptureSession by recognizerDelegate


    override fun onResume() {
        super.onResume()
        // Each resume builds a new DocumentCaptureSession from the holder's delegate and stores it
        // before the next line reads recognizer.
        recognizerHolder.helper = DocumentCaptureSession(recognizerHolder.delegate)
        // The session is cancelled in the same cases where super.onResume already chose manual
        // detection: from the second attempt on, or when auto capture is switched off.
        recognizer.cancelled = (attemptCount >= 2) || !isAutoCaptureAvailable();
        // autoCaptureEnabled was just set by super.onResume, so the timer starts only for
        // first-attempt auto detection.
        if (autoCaptureEnabled.value) {
            startTimer()
        }
    }


    override fun submit() {
        recognizer.addCapturedStep()
        finish(
            SimpleMapEntry(
                "verification_occurred_on_document_capture_front_screen",
                true.toString()
            )
        )
        // Once the uploads are complete, the session is submitted in a new coroutine on
        // Dispatchers.Default.
        PollingTask().startPolling(
            {},
            {
                // This is a new scope with no parent job, so the submission is not cancelled along
                // with this view model.
                CoroutineScope(Dispatchers.Default).launch {
                    SubmitSessionJob(this@DocumentFrontViewModel).run()
                }
            }
        )
    }

    private val node = NodeHolder()


    override fun createNode() = node

    /**
     * This is initialized before the init block below, which writes it through enterAutoDetection
     * or enterManualDetection.
     */
    override val detectionState = mutableStateOf(DetectionState.AUTO_DETECTING)


    override val animationState = mutableStateOf(AnimationState.STOPPED)


    override fun onCaptured(
        image: CapturedImage,
        presentable: Presentable?
    ) {

        // The remaining time is read here, before the timer job is cancelled on the next line.
        recordCapture(image, getRemainingTime())

        (resolve<ITimer>() as TimerRegistry).cancelJob(NodeCounter.counter)

        // Once this is true, onDetected() no longer switches to the capturing animation.
        captured.value = true

        // In auto mode the final states wait for onAnimationFinished after the success animation;
        // in manual mode they are set right away.
        if (autoCaptureEnabled.value) {
            animationState.value = AnimationState.AUTO_CAPTURED_SUCCESS_ANIMATION
        } else {
            animationState.value = AnimationState.STOPPED
            detectionState.value = DetectionState.CAPTURED
            // Document-only flows go straight to SUBMISSION; other flows get CAPTURED.
            if ((resolve<IVerificationFlow>() as VerificationFlow).isDocumentOnly()) {
                captureState.value = CaptureState.SUBMISSION
            } else {
                captureState.value = CaptureState.CAPTURED
            }
        }

        (this.analytics as SessionEventTracker).flushPending()
    }

    override val analytics: ActionStore by lazyResolve()

    /**
     * Sets the initial mode before any resume, while attemptCount is still 0. When auto capture is
     * unavailable, the session is also cancelled at once.
     */
    init {
        if (isAutoCaptureAvailable()) {
            enterAutoDetection()
        } else {
            recognizer.cancel()
            enterManualDetection()
        }
    }

    override fun continueToNextStep() {
        recognizer.addCapturedStep()
        finish(null)
        navigateNext()
    }

    /**
     * Sets ERROR with the failure animation, and onAnimationFinished later moves detection to
     * MANUAL_DETECTING.
     */
    override fun failOverToManual() {
        switchToManual()
        logFailOver()
        autoCaptureEnabled.value = false
        captureState.value = CaptureState.ERROR
        animationState.value = AnimationState.AUTO_FAILURE_ERROR_ANIMATION
    }


    override fun checkFrameSize(image: DocumentImage) {
        rejectSmallImage(image)
    }

    override fun onFrame(image: DocumentImage) {
        sendImage(image)
    }

    override fun onDetected() {
        // Detections change the animation only in auto mode before a capture; once onCaptured sets
        // captured, later detections are ignored.
        if (autoCaptureEnabled.value && !captured.value) {
            val timeRemaining = getRemainingTime()
            logFirstRecognitionTime(timeRemaining)
            animationState.value = AnimationState.AUTO_CAPTURING_ANIMATION
            captureState.value = CaptureState.CAPTURING
        }
    }

    override fun captureManually() {
        flushPendingImage()
    }


    override fun onAnimationFinished() {
        // AUTO_GUIDELINE_ANIMATION restarts the timer only while auto mode is still on; any other
        // animation needs no follow-up.
        when (animationState.value) {
            AnimationState.AUTO_FAILURE_ERROR_ANIMATION -> {
                detectionState.value = DetectionState.MANUAL_DETECTING
            }

            AnimationState.AUTO_CAPTURED_SUCCESS_ANIMATION -> {
                animationState.value = AnimationState.STOPPED
                detectionState.value = DetectionState.CAPTURED
                if ((resolve<IVerificationFlow>() as VerificationFlow).isDocumentOnly()) {
                    captureState.value = CaptureState.SUBMISSION
                } else {
                    captureState.value = CaptureState.CAPTURED
                }
            }

            AnimationState.AUTO_GUIDELINE_ANIMATION -> {
                if (autoCaptureEnabled.value) this.startTimer()
            }

            else -> {}
        }
    }

    fun navigateNext() {
        // The route gets "/true" appended, so for example "instr" becomes "instr/true".
        val urlString = CaptureInstructionScreen.INSTANCE.route + "/true"
        onResult(urlString)
    }

}
