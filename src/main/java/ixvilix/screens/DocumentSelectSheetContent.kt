/*
 * Supplies column-scoped composable content that shows the bottom error sheet for the
 * document-select step, ignoring the passed scope.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.api.StepType
import ixvilix.components.BottomErrorSheetView

class DocumentSelectSheetContent(
    private val navController: NavController
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override operator fun invoke(scope: ColumnScope) {
        BottomErrorSheetView(navController,
            StepType.DOCUMENT_SELECT)
    }
}
