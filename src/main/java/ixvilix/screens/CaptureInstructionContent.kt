package ixvilix.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import ixvilix.capture.InstructionViewModel
import ixvilix.components.BottomErrorSheetView

internal class CaptureInstructionContent(private val navController: NavController, private val uiState: InstructionViewModel
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Column-scoped slot that shows only the bottom error sheet, driven by the view model's
        // step type.
        BottomErrorSheetView(navController, uiState.type)
    }
}
