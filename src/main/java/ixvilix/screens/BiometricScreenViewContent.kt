/*
 * Wraps BiometricScreenView with a captured NavController, so the screen can be passed around as
 * an object and composed by calling invoke.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class BiometricScreenViewContent(
    private val navController: NavController,
    private val flags: Int
) {

    /**
     * Composable wrapper that renders the biometric screen with this nav controller.
     */
    @Composable
    operator fun invoke() {
        BiometricScreenView(navController)
    }
}
