/*
 * No-argument callback that calls the view model's onResume on each invocation.
 */
package ixvilix.camera

import ixvilix.capture.CaptureViewModel

class ResetCallback(private val viewModel: CaptureViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onResume()
    }
}
