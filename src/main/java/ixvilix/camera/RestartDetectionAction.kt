package ixvilix.camera

import ixvilix.capture.CaptureViewModel

/**
 * A () -> Unit that restarts detection on the given view model.
 */
class RestartDetectionAction(val viewModel: CaptureViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onAnimationFinished()
    }
}
