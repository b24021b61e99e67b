/*
 * Packages a startButton call for a stored InstructionViewModel as a function object that fits
 * wherever a composable lambda is expected.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ixvilix.capture.InstructionViewModel

internal class StartButtonContent(private val viewModel: InstructionViewModel, private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Restart block that reruns startButton.
        startButton(viewModel)
    }
}
