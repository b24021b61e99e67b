package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import ixvilix.camera.FullScreenCameraComponent
import ixvilix.capture.SelfieViewModel
import ixvilix.effects.CaptureUiType

@Composable
fun SelfieCaptureFullScreen(navController: NavController) {
        val selfieVm = viewModel<SelfieViewModel>()
        // Set on every recomposition so the callback uses the current navController.
        selfieVm.onNavigate = NavigateToRouteLambda(navController)
        // Keyed on Unit, so the reset runs once on entering composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            ResetCoroutine(selfieVm).invoke()
        }

        FullScreenCameraComponent(
            viewModel = selfieVm,
            uiType = CaptureUiType.SELFIE,
            cameraViewModel = selfieVm,
            navController = navController
        )
}
