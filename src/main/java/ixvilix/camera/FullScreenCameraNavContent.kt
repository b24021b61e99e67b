/*
 * Passes its arguments unchanged to CameraScreens.FullScreenCameraComponent. This gives callers a
 * top-level composable of the same name that takes a NavController for the camera screen.
 */
package ixvilix.camera

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.CaptureViewModel
import ixvilix.effects.CaptureUiType
import ixvilix.feedback3.CaptureController

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FullScreenCameraComponent(
    analyzer: CaptureController,
    captureUiType: CaptureUiType,
    viewModel: CaptureViewModel,
    navController: NavController
) {
    // No state or effect is added, so recomposing this wrapper only recomposes the delegate.
    CameraScreens.FullScreenCameraComponent(
        analyzer = analyzer,
        captureUiType = captureUiType,
        viewModel = viewModel,
        navController = navController
    )
}
