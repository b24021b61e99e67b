/*
 * Destination content for the error screen. It calls PrepareScreen first, and it neither reads the
 * back stack entry nor takes a controller.
 */
package ixvilix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ixvilix.screens.ErrorScreen

internal val ErrorDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PrepareScreen()
    ErrorScreen()
}
