/*
 * Provides a top bar as a composable lambda that draws BackNavigationTopAppBar with the stored
 * NavController, so the bar acts on the same controller as the screen.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import ixvilix.components.BackNavigationTopAppBar

internal class GovernmentIdSelectionTopBar(private val navController: NavController) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Supplies only the back-navigation top bar. The composer and flags are not used.
        BackNavigationTopAppBar(
            navController
        )
    }
}
