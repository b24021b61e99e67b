/*
 * Shows the full-screen selfie camera, using one SelfieViewModel as both the frame analyzer and
 * the screen's view model. The start effect runs once when the screen enters composition.
 */
package ixvilix.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import ixvilix.camera.CameraScreens.FullScreenCameraComponent
import ixvilix.capture.SelfieViewModel
import ixvilix.effects.CaptureUiType

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelfieCaptureFullScreen(navController: NavController) {
        val selfieVm = viewModel<SelfieViewModel>()
        // Reassigned on every recomposition, so the result callback always holds the current
        // navController.
        selfieVm.onResult = NavigateToRouteLambda(navController)
        // The Unit key runs the start effect once per entry into composition, and it is cancelled
        // when the screen leaves.
        LaunchedEffect(Unit) {
            SelfieStartEffect(selfieVm).invoke(this)
        }

        FullScreenCameraComponent(
            analyzer = selfieVm,
            captureUiType = CaptureUiType.SELFIE,
            viewModel = selfieVm,
            navController = navController
        )
}
