/*
 * Supplies bottom-sheet content for jurisdiction selection, showing BottomErrorSheetView bound to
 * the given NavController.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import ixvilix.capture.JurisdictionSelectModel
import ixvilix.components.BottomErrorSheetView

internal class JurisdictionSheetContent(private val navController: NavController, private val viewModel: JurisdictionSelectModel) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {

        // The step is read from the model's type each time this composes, so the sheet uses
        // whatever step type the model holds then; the ColumnScope is unused.
        BottomErrorSheetView(navController = navController, step = viewModel.type)
    }
}
