package ixvilix.camera

import ixvilix.capture.CaptureViewModel

/**
 * Adapts the view model to a plain callback; each call runs onStart.
 */
class CameraStopAction(private val viewModel: CaptureViewModel) : () -> Unit {
    override fun invoke() = viewModel.onStart()
}
