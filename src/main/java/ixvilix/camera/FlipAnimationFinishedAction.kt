/*
 * Does what CapturedAnimationFinishedAction does, calling onAnimationFinished, but is declared as
 * Function0<Unit>, the same type as () -> Unit.
 */
package ixvilix.camera

import ixvilix.capture.CaptureViewModel

/**
 * Tells the view model that the animation has finished.
 */
class FlipAnimationFinishedAction(
    val viewModel: CaptureViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onAnimationFinished()
    }
}
