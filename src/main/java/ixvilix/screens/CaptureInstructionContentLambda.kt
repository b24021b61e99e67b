/*
 * Adapts the scaffold content slot: when invoked with the slot's padding, it renders
 * mainInstructionsContent for the given instruction view model.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import ixvilix.capture.InstructionViewModel

internal class CaptureInstructionContentLambda(
    private val captureState: InstructionViewModel
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        mainInstructionsContent(captureState)
    }
}
