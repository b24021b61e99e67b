/*
 * Invoking an instance with padding values composes the main view for the stored NavController;
 * being composable, it can only run within a composition.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class DocumentSelectionPaddingLambda(val navController: NavController) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        mainView(
            navController = navController
        )
    }
}
