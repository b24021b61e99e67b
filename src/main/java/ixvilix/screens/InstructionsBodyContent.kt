/*
 * Wraps the start button as a no-argument composable lambda bound to one InstructionViewModel,
 * which the button receives.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ixvilix.capture.InstructionViewModel

internal class InstructionsBodyContent(private val model: InstructionViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        startButton(viewModel = model)
    }
}
