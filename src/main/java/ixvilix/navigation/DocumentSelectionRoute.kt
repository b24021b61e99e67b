/*
 * Builds the destination content for document selection. It calls PrepareScreen first, then
 * renders the screen with the controller it uses to navigate.
 */
package ixvilix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ixvilix.screens.DocumentSelectionScreen

internal fun documentSelectionRoute(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PrepareScreen()
    DocumentSelectionScreen(navController)
}
