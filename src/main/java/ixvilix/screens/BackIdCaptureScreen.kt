/*
 * Shows the camera for capturing the back of an ID document, giving a DocumentCaptureModel a
 * navigator and running a start effect once on entry.
 */
package ixvilix.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import ixvilix.camera.CameraScreens.FullScreenCameraComponent
import ixvilix.capture.DocumentCaptureModel
import ixvilix.effects.CaptureUiType

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BackIdCaptureScreen(navHostController: NavController) {
    // Throws IllegalStateException when no ViewModelStoreOwner is in the composition, because
    // viewModel below needs one to scope the model.
    val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel: DocumentCaptureModel = viewModel(viewModelStoreOwner = viewModelStoreOwner)
    // This is reassigned on every recomposition, so the model holds a navigator built from the
    // current controller.
    viewModel.onResult = RouteNavigator(navController = navHostController)

    // Keyed on Unit, so the start effect runs once on entering composition and not again on
    // recomposition.
    LaunchedEffect (Unit) {
        BackIdStartEffect(viewModel).invoke()
    }

    // The same model fills two parameters of the camera component.
    FullScreenCameraComponent(viewModel, CaptureUiType.DOCUMENT_BACK, viewModel, navHostController)
}
