/*
 * Keeps the view model so the capture instruction start can run later as one suspending call from
 * a launched effect.
 */
package ixvilix.screens

import ixvilix.capture.InstructionViewModel

class CaptureInstructionStartEffect(private val viewModel: InstructionViewModel) {
    /**
     * Suspending block; the model's callback is the shared do-nothing action.
     */
    suspend operator fun invoke() {
        viewModel.start(EmptyUnitAction)
    }
}
