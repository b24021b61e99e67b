/*
 * When invoked, it pauses the view model, stops the animation, and switches capture to manual
 * mode, in that order.
 */
package ixvilix.camera

import ixvilix.capture.CaptureViewModel
import ixvilix.enumsupport.AnimationState
import ixvilix.enumsupport.CaptureState

class ManualCaptureAction(val viewModel: CaptureViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.paused = true
        viewModel.animationState.value = AnimationState.STOPPED
        viewModel.captureState.value = CaptureState.MANUAL_CAPTURE
    }
}
