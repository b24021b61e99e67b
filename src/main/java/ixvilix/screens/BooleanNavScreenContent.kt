package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Composable wrapper that passes the stored route flag unchanged to captureInstructionScreen.
 */
class BooleanNavScreenContent(
    private val navController: NavController,
    private val nextRoute: Boolean
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        captureInstructionScreen(navController, nextRoute)
    }
}
