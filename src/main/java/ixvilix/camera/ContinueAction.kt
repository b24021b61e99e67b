/*
 * Binds one view model, fixed at construction, and runs its continueToNextStep each time it is
 * invoked.
 */
package ixvilix.camera

import ixvilix.capture.CaptureViewModel

/**
 * Wraps continueToNextStep as a () -> Unit so it can be passed as a callback.
 */
class ContinueAction(private val viewModel: CaptureViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.continueToNextStep()
    }
}
