/*
 * Callable composable that shows the captured bottom sheet for its view model.
 */
package ixvilix.camera

import androidx.compose.runtime.Composable
import ixvilix.capture.CaptureViewModel

class OverlayComponentContent(private val viewModel: CaptureViewModel) {
    @Composable
    operator fun invoke() {
        CameraOverlayBottomSheets.showCapturedBottomSheet(viewModel)
    }
}
