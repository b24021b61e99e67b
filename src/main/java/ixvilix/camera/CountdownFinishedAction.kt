/*
 * Forwards each invoke to the bound view model's onCountdownFinished; the view model stays
 * reachable through the public field.
 */
package ixvilix.camera

import ixvilix.capture.CaptureViewModel

/**
 * Callable as a plain () -> Unit, so it can be passed wherever a lambda is expected.
 */
class CountdownFinishedAction(val viewModel: CaptureViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onCountdownFinished()
    }
}
