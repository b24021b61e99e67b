/*
 * Binds a NavController to CameraPermissionDeniedView, so the view can be handed over as content
 * and composed by calling invoke.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Renders the camera-permission-denied view with the bound NavController.
 */
internal class CameraPermissionDeniedViewContent(private val navController: NavController) {
    @Composable
    operator fun invoke() {
        CameraPermissionDeniedView(navController = navController)
    }
}
