/*
 * Builds the destination content for selfie capture. It calls PrepareScreen, then shows the
 * full-screen capture view with the navigation controller.
 */
package ixvilix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ixvilix.screens.SelfieCaptureFullScreen

internal fun selfieCaptureRoute(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PrepareScreen()
    SelfieCaptureFullScreen(navController)
}
