package ixvilix.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ixvilix.capture.InstructionViewModel

internal class RecomposeLambda2(private val viewModel: InstructionViewModel, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Restart block that reruns startButton with the saved flags, setting the low bit so the
        // call executes again.
        startButton(viewModel, composer, updateChangedFlags(changed or 1))
    }
}
