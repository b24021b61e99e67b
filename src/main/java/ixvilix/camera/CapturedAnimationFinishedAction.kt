/*
 * Binds one CaptureViewModel and forwards every invoke to onAnimationFinished, the same call
 * FlipAnimationFinishedAction makes.
 */
package ixvilix.camera

import ixvilix.capture.CaptureViewModel

/**
 * Tells the view model that the captured animation has finished.
 */
class CapturedAnimationFinishedAction(val viewModel: CaptureViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onAnimationFinished()
    }
}
