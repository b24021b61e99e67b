/*
 * Base state holder for one document capture step, made of Compose states for the captured flag,
 * capture mode and auto-capture switch, plus a paused flag and a preview stream LiveData.
 * Subclasses supply the recognizer session and the detection and animation states, and react to
 * the open hooks. Each onResume clears the captured flag, counts an attempt and then picks auto or
 * manual detection. The two enter methods always set the three related states together, so
 * observers never see a mixed mode.
 */
package ixvilix.capture

import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import com.ixvilix.docv.core.ui.IFeatureConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import ixvilix.api.StepType
import ixvilix.cache.resolve
import ixvilix.enumsupport.AnimationState
import ixvilix.enumsupport.CaptureState
import ixvilix.enumsupport.DetectionState
import ixvilix.recognizer.DocumentCaptureSession
import ixvilix.session.Switchable
import ixvilix.session.Toggle

abstract class CaptureViewModel(type: StepType) : FlowViewModel(type) {

    /**
     * Incremented on every onResume and never reset here, so it drives the fallback from auto to
     * manual detection.
     */
    var attemptCount = 0

    val captured = mutableStateOf(false)
    val captureState = mutableStateOf(CaptureState.DETECTING)
    abstract val detectionState: MutableState<DetectionState>
    abstract val animationState: MutableState<AnimationState>

    /** The capture session of the current attempt; replaced on every resume. */
    abstract val recognizer: DocumentCaptureSession

    fun getState(): DocumentCaptureSession = recognizer

    /**
     * True while the view model is paused.
     */
    var paused = false

    val previewState = MediatorLiveData(PreviewView.StreamState.IDLE)

    val analyzing = mutableStateOf(false)
    val autoCaptureEnabled = mutableStateOf(false)

    init {
        SupervisorJob() +
            LoggingExceptionHandler(CoroutineExceptionHandler, this)
    }

    open fun submit() {}

    open fun onResume() {
        paused = false
        captured.value = false
        attemptCount += 1
        // Auto detection is tried only on the first resume, and only when the toggles allow it.
        // For example, attemptCount becomes 1 on the first resume and 1 < 2 passes, but on the
        // second resume it becomes 2 and manual detection is chosen.
        if (attemptCount < 2 && isAutoCaptureAvailable()) {
            enterAutoDetection()
        } else {
            enterManualDetection()
        }
    }

    open fun onCountdownFinished() {

    }


    open fun onStop() {
    }

    abstract fun continueToNextStep()

    open fun onPause() {
        paused = true
    }

    open fun onAnimationFinished() {

    }

    open fun enterAutoDetection() {
        autoCaptureEnabled.value = true
        captureState.value = CaptureState.DETECTING
        detectionState.value = DetectionState.AUTO_DETECTING
    }

    open fun enterManualDetection() {
        autoCaptureEnabled.value = false
        detectionState.value = DetectionState.MANUAL_DETECTING
        captureState.value = CaptureState.MANUAL_CAPTURE
    }

    companion object {
        fun isAutoCaptureAvailable(): Boolean {
            return (resolve<Switchable>() as Toggle).enabled && resolve<IFeatureConfig>().isDocAutoCaptureEnabled()
        }
    }


}
