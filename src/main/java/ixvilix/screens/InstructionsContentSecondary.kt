package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ixvilix.capture.InstructionViewModel

internal class InstructionsContentSecondary(private val model: InstructionViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // Renders the same instruction rows as InstructionRowsContent, from the given
        // model.
        instructionsRowItems(viewModel = model)
    }
}
