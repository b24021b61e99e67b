/*
 * Shows a camera screen for passport-like documents: the view model's result goes to navigation,
 * setup runs once, and the capture mode follows the session's document type.
 */
package ixvilix.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.DocumentType
import com.ixvilix.docv.core.ui.ISession
import ixvilix.cache.LazyResolver
import ixvilix.camera.CameraScreens.FullScreenCameraComponent
import ixvilix.capture.DocumentFrontViewModel
import ixvilix.effects.CaptureUiType

/**
 * Passport capture destination.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PassportCaptureScreen(navController: NavController) {
    // Create view model
    val viewModel: DocumentFrontViewModel = viewModel()
    viewModel.onResult = NavigateLambda(navController)

    // Keyed on Unit, so model setup runs only on the first composition.
    LaunchedEffect(Unit) { ModelSetupCoroutine(viewModel)() }
    // Display FullScreenCameraComponent with the UI type for the session's document type
    val sessionService = lazy(LazyResolver(ISession::class)).value
    // The session is resolved anew on each composition, since the Lazy is created and read at
    // once.
    val captureUiType = when (sessionService.documentType) {
        // Visa and travel document get their own modes; any other type, passport included, uses
        // PASSPORT.
        DocumentType.VISA -> CaptureUiType.VISA
        DocumentType.TRAVEL_DOCUMENT -> CaptureUiType.TRAVEL_DOCUMENT
        else -> CaptureUiType.PASSPORT
    }
    FullScreenCameraComponent(viewModel, captureUiType, viewModel, navController)
}

/** The passport capture screen under the name PassportCaptureScreenContent calls it by. */
@Composable
fun passportCaptureScreen(navController: NavController) = PassportCaptureScreen(navController)
