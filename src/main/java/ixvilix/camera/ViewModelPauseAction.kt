/*
 * The view model is private and fixed; every invoke reaches onPause, with no check for an already
 * paused state.
 */
package ixvilix.camera

import ixvilix.capture.CaptureViewModel

/**
 * Usable wherever a () -> Unit is taken; each invoke calls viewModel.onPause.
 */
class ViewModelPauseAction(private val viewModel: CaptureViewModel): () -> Unit {
    override fun invoke() {
        viewModel.onPause()
    }
}
