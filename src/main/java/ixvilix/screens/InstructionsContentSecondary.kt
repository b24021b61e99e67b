package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ixvilix.capture.InstructionViewModel

internal class InstructionsContentSecondary(private val model: InstructionViewModel) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {

        // Renders the same instruction rows as InstructionsMainButtonContent, from the given
        // model.
        instructionsRowItems(model = model)
    }
}
