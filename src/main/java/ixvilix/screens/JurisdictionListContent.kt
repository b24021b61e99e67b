/*
 * Supplies a top bar for the jurisdiction list as a no-argument composable lambda that renders
 * BackNavigationTopAppBar with the stored NavController.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import ixvilix.components.BackNavigationTopAppBar

internal class JurisdictionListContent(private val navController: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        BackNavigationTopAppBar(navController = navController)
    }
}
