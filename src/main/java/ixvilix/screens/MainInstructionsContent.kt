/*
 * Binds an InstructionViewModel so mainInstructionsContent can be drawn through a no-argument
 * composable invoke, with the stored model passed as viewModel.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import ixvilix.capture.InstructionViewModel

/**
 * Composable wrapper that renders the main instructions content for the given state.
 */
class MainInstructionsContent(private val state: InstructionViewModel) {
    @Composable
    operator fun invoke() {
        mainInstructionsContent(viewModel = state)
    }
}
