/*
 * Wraps captureInstructionScreen as a composable function object, so a caller can keep the
 * NavController and showSpacer together and compose the screen later without arguments.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Composable wrapper that passes the stored showSpacer flag unchanged to captureInstructionScreen.
 */
class CaptureInstructionScreenContent(
    private val navController: NavController,
    private val showSpacer: Boolean
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        captureInstructionScreen(navController, showSpacer)
    }
}
