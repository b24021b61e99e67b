package ixvilix.camera

import androidx.compose.runtime.Composable
import ixvilix.capture.CaptureViewModel
import ixvilix.effects.CaptureUiType

/**
 * Renders the document overlay states for the view model and capture type it holds, so the overlay
 * can be passed around as a composable value; Compose restarts it on recomposition.
 */
class CameraBodyUpdate(
    val viewModel: CaptureViewModel,
    val captureUiType: CaptureUiType,
) {
    @Composable
    operator fun invoke() {
        DocumentCutOutOverlayStates(viewModel, captureUiType)
    }
}
