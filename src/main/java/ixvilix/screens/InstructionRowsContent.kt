/*
 * Wraps instructionsRowItems as a composable lambda bound to one InstructionViewModel.
 * InstructionsContent passes it as the actions slot of its BottomSheetCard.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ixvilix.capture.InstructionViewModel

internal class InstructionRowsContent(private val model: InstructionViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // Renders instruction rows from the model; the start button is in InstructionsBodyContent.
        instructionsRowItems(viewModel = model)
    }
}
