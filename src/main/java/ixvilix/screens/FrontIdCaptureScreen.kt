/*
 * Shows the front-of-ID camera screen: it wires the view model's result to navigation, runs
 * session setup once, then draws the document-front camera.
 */
package ixvilix.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import ixvilix.camera.CameraScreens.FullScreenCameraComponent
import ixvilix.capture.FrontIdViewModel
import ixvilix.effects.CaptureUiType

/**
 * Front ID capture destination.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun FrontIdCaptureScreen(navHostController: NavController) {
    // Create view model
    val viewModel: FrontIdViewModel = viewModel()
    // Reassigned on each recomposition, so it uses the latest NavController.
    viewModel.onResult = NavigateRouteLambda(navHostController)

    // Keyed on Unit, so setup runs on first composition, not on recomposition.
    LaunchedEffect(Unit) { SessionSetupCoroutine(viewModel)() }
    // Display FullScreenCameraComponent
    FullScreenCameraComponent(viewModel, CaptureUiType.DOCUMENT_FRONT, viewModel, navHostController)
}
