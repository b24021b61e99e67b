/*
 * Destination content for the done screen. After PrepareScreen it reads an integer code and two
 * strings from the entry's arguments and passes them in that order.
 */
package ixvilix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ixvilix.screens.DoneScreen

internal val ResponseResultScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    PrepareScreen()
    val args = entry.arguments
    args?.let {
        DoneScreen(
            args.getInt("Response code"),
            args.getString("Response message")!!,
            args.getString("Response type")!!
        )
    }
}
