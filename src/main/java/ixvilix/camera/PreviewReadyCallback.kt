package ixvilix.camera

import ixvilix.capture.CaptureViewModel

/**
 * Wraps release2 as a () -> Unit so it can be passed as a callback.
 */
class PreviewReadyCallback(private val viewModel: CaptureViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.release2()
    }
}
