/*
 * Holds the capture UI type, view model, controller and camera provider, and when invoked as a
 * composable passes them unchanged to CameraOverlay.Content.
 */
package ixvilix.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.Composable
import ixvilix.capture.CaptureViewModel
import ixvilix.effects.CaptureUiType
import ixvilix.feedback3.CaptureController

internal class CameraOverlayUpdater(
    private val captureUiType: CaptureUiType,
    private val viewModel: CaptureViewModel,
    private val cameraModel: CaptureController,
    private val cameraProvider: ProcessCameraProvider
) {
    @Composable
    operator fun invoke() {
        CameraOverlay.Content(captureUiType, viewModel, cameraModel, cameraProvider)
    }
}
