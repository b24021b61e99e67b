/*
 * Keeps a nav controller so the ready-to-submit screen can be passed around and shown later as an
 * invokable object.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class ReadyToSubmitScreenContent(
    private val navController: NavController,
    private val flags: Int
) {
    /**
     * Composable wrapper that renders the ready-to-submit screen with this nav controller.
     */
    @Composable
    operator fun invoke() {
        ReadyToSubmitScreen(navController)
    }
}
