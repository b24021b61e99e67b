package ixvilix.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import ixvilix.capture.InstructionViewModel
import ixvilix.components.BottomErrorSheetView

internal class CaptureInstructionContent(private val navController: NavController, private val uiState: InstructionViewModel
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
        // Column-scoped slot that shows only the bottom error sheet, driven by the view model's
        // errorState.
        BottomErrorSheetView(navController, uiState.errorState)
    }
}
