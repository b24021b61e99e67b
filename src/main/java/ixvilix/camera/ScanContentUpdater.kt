/*
 * Wraps the full camera screen as a callable composable object. It holds the capture controller,
 * UI type, view model, provider future and provider, and passes them unchanged to
 * CameraScreens.FullCameraComponent whenever it is invoked.
 */
package ixvilix.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import com.google.common.util.concurrent.ListenableFuture
import ixvilix.capture.CaptureViewModel
import ixvilix.effects.CaptureUiType
import ixvilix.feedback3.CaptureController

class ScanContentUpdater(
    private val analyzer: CaptureController,
    private val captureUiType: CaptureUiType,
    private val viewModel: CaptureViewModel,
    private val cameraFuture: ListenableFuture<ProcessCameraProvider>,
    private val cameraProvider: ProcessCameraProvider
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        CameraScreens.FullCameraComponent(
            analyzer,
            captureUiType,
            viewModel,
            cameraFuture,
            cameraProvider
        )
    }
}
