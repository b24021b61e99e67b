/*
 * Holds the NavController so the country selection scaffold can take its top bar as a composable
 * object with no arguments.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.components.BackNavigationTopAppBar

/**
 * Composable slot that renders only the back-navigation top bar.
 */
internal class CountrySelectionTopBar(
    private val navController: NavController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BackNavigationTopAppBar(navController)
    }
}
