/*
 * Holds a NavController so governmentIdSelectionScreen can be drawn through a no-argument
 * composable invoke, with the same controller on every composition.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class GovernmentIdSelectionScreenContent(
    private val navController: NavController,
    private val flags: Int
) {
    /**
     * Composable wrapper that renders the government ID selection screen again.
     */
    @Composable
    operator fun invoke() {
        governmentIdSelectionScreen(navController)
    }
}
