package ixvilix.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.CountrySelectionViewModel
import ixvilix.components.BottomErrorSheet

/**
 * Bottom sheet content that shows the error sheet driven by the view model's sheetState.
 */
internal class CountrySelectionSheetContent(
    private val navController: NavController,
    private val captureController: CountrySelectionViewModel
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        BottomErrorSheet(navController, captureController.sheetState)
    }
}
