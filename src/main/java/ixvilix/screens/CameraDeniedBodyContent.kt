/*
 * Wraps the camera-permission-denied view as a composable lambda taking PaddingValues, for use as
 * Scaffold content; the padding argument is never applied.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

internal class CameraDeniedBodyContent(private val navController: NavController) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {

        CameraPermissionDeniedView(navController = navController)
    }
}
