/*
 * Gets the process camera provider asynchronously, then composes the full camera component with
 * the camera overlay on top of it. Both receive the same CaptureController, config and view model.
 * The camera component also receives the provider future as well as the resolved provider.
 */
package ixvilix.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import ixvilix.capture.CaptureViewModel
import ixvilix.effects.CaptureUiType
import ixvilix.feedback3.CaptureController

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FullScreenCameraContent(
    paddingValues: PaddingValues,
    cameraState: CaptureController,
    config: CaptureUiType,
    viewModel: CaptureViewModel
) {
    val context = LocalContext.current
    // This is remembered without keys, so every recomposition reuses the first future even if the
    // context changes.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    // Keyed on the future: its listener sets the provider on the main thread once it is ready,
    // and nothing is composed until then, so composition never waits for it.
    val cameraProvider = produceState<ProcessCameraProvider?>(null, cameraProviderFuture) {
        // get() does not block here because the listener only runs after the future has completed.
        cameraProviderFuture.addListener({ value = cameraProviderFuture.get() }, ContextCompat.getMainExecutor(context))
    }.value ?: return

    CameraScreens.FullCameraComponent(
        analyzer = cameraState,
        captureUiType = config,
        viewModel = viewModel,
        cameraProviderFuture = cameraProviderFuture,
        cameraProvider = cameraProvider
    )

    // This is emitted after the camera component, so within the enclosing layout it is drawn over
    // it.
    CameraOverlay.Content(
        captureUiType = config,
        viewModel = viewModel,
        analyzer = cameraState,
        cameraProvider = cameraProvider
    )
}
