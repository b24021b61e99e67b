/*
 * Wraps the shared error sheet view so it can fill a column-scoped sheet slot. The view model's
 * type selects what the sheet shows, and the navigation controller is passed through.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.ReadyToSubmitViewModel
import ixvilix.components.BottomErrorSheetView

/* Bottom sheet content of the ready to submit screen
*
* */
class ReadyToSubmitSheetContent constructor(
    private val navController: NavController,
    private val viewModelState: ReadyToSubmitViewModel
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        BottomErrorSheetView(navController, viewModelState.type)
    }
}
