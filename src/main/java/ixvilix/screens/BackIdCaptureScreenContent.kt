/*
 * Holds a NavController and renders BackIdCaptureScreen with it when invoked as a composable.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class BackIdCaptureScreenContent(private val navController: NavController) {
    @Composable
    operator fun invoke()
    {
        BackIdCaptureScreen(navHostController = navController)
    }
}
