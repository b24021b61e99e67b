package ixvilix.camera

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.CaptureViewModel
import ixvilix.effects.CaptureUiType
import ixvilix.feedback3.NodeController

/**
 * Passes all four arguments unchanged; no camera provider is obtained here.
 */
@Composable
fun FullScreenCameraNavContent(
    cameraState: NodeController,
    config: CaptureUiType,
    viewModel: CaptureViewModel,
    navController: NavController
) {
    CameraScreens.FullScreenCameraComponent(
        cameraState = cameraState,
        config = config,
        viewModel = viewModel,
        navController = navController
    )
}
