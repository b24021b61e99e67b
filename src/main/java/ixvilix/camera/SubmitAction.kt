/*
 * Forwards to submit; the inferred return type of invoke must be Unit to match () -> Unit.
 */
package ixvilix.camera

import ixvilix.capture.CaptureViewModel

/**
 * Adapts the view model to a plain callback; each call runs submit.
 */
class SubmitAction(private val viewModel: CaptureViewModel) : () -> Unit {
    override fun invoke() = viewModel.submit()
}
