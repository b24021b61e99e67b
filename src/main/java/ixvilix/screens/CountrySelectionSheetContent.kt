package ixvilix.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.CountrySelectionViewModel
import ixvilix.components.BottomErrorSheetView

/**
 * Bottom sheet content that shows the error sheet driven by the view model's step type.
 */
internal class CountrySelectionSheetContent(
    private val navController: NavController,
    private val captureController: CountrySelectionViewModel
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        BottomErrorSheetView(navController, captureController.type)
    }
}
