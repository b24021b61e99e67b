/*
 * Supplies bottom-sheet content for the camera-denied flow as a composable ColumnScope lambda that
 * shows the error sheet.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import ixvilix.api.StepType
import ixvilix.components.BottomErrorSheetView

internal class CameraDeniedSheetContent(private val navController: NavController) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {

        // The step is fixed to StepType.ERROR, while JurisdictionSheetContent reads its step from
        // a model; the ColumnScope receiver is unused.
        BottomErrorSheetView(navController = navController, step = StepType.ERROR)
    }
}
