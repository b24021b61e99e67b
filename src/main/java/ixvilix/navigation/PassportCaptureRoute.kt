/*
 * Builds the destination content for passport capture. It runs PrepareScreen, then shows the
 * capture screen with the navigation controller it needs.
 */
package ixvilix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ixvilix.screens.PassportCaptureScreen

internal fun passportCaptureRoute(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PrepareScreen()
    PassportCaptureScreen(navController)
}
