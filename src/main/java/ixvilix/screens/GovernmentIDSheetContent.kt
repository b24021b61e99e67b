/*
 * Fills a bottom sheet's column with the shared error sheet view, whose content is chosen by the
 * view model's type and which is given the navigation controller.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.DocumentTypeSelectModel
import ixvilix.components.BottomErrorSheetView

class GovernmentIDSheetContent constructor(
    private val navController: NavController,
    private val viewModel: DocumentTypeSelectModel
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        BottomErrorSheetView(navController, viewModel.type)
    }
}
