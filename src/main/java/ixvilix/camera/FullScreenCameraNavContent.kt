package ixvilix.camera

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.CaptureViewModel
import ixvilix.effects.CaptureUiType
import ixvilix.feedback3.NodeController

/**
 * Passes all four arguments unchanged; no camera provider is obtained here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FullScreenCameraComponent(
    viewModel: NodeController,
    uiType: CaptureUiType,
    cameraViewModel: CaptureViewModel,
    navController: NavController
) {
    CameraScreens.FullScreenCameraComponent(
        analyzer = viewModel,
        captureUiType = uiType,
        viewModel = cameraViewModel,
        navController = navController
    )
}
