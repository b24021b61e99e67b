/*
 * Invoking an instance composes the back-navigation top app bar bound to the stored NavController.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.components.BackNavigationTopAppBar

class DocumentSelectionContentLambda(val navController: NavController) {
    @Composable
    operator fun invoke() {
        BackNavigationTopAppBar(navController)
    }
}
