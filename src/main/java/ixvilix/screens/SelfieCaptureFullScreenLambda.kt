/*
 * Wraps SelfieCaptureFullScreen as a composable lambda object that holds the navigation controller
 * to pass to it.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class SelfieCaptureFullScreenLambda(
    private val navController: NavController,
    private val changedFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SelfieCaptureFullScreen(navController)
    }
}
