/*
 * An internal holder of a NavController. Each composition of invoke calls passportCaptureScreen
 * with that controller.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Renders the passport capture screen with the bound NavController.
 */
internal class PassportCaptureScreenContent(private val navController: NavController) {
    @Composable
    operator fun invoke()
    {
        passportCaptureScreen(navController = navController)
    }
}
