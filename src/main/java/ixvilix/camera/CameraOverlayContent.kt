/*
 * Picks the camera overlay from the view model's capture state. Manual capture shows the
 * take-photo sheet, but only once the preview reports STREAMING. The captured and submission
 * states each show their own content, and the error state shows the take-photo-myself sheet. Any
 * other state draws nothing. Both State values are read during composition, so a change in either
 * one recomposes the overlay.
 */
package ixvilix.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ixvilix.capture.CaptureViewModel
import ixvilix.enumsupport.CaptureState
import ixvilix.feedback3.CaptureController

internal class CameraOverlayContent(
    private val viewModel: CaptureViewModel,
    private val cameraModel: CaptureController,
    private val cameraProvider: ProcessCameraProvider,
    private val streamState: State<PreviewView.StreamState?>
) {
    @Composable
     operator fun invoke() {

        when (viewModel.captureState.value) {
            CaptureState.MANUAL_CAPTURE -> {
                // While the preview is starting or idle, no sheet is shown, so the capture
                // controls can't appear before frames arrive.
                if (streamState.value == PreviewView.StreamState.STREAMING) {
                    CameraOverlayBottomSheets.showTakePhotoBottomSheet(cameraModel, cameraProvider)
                }
            }

            CaptureState.CAPTURED -> {
                OverlayComponentContent(viewModel)()
            }

            CaptureState.SUBMISSION -> {
                CameraPreviewContent(viewModel)
            }

            CaptureState.ERROR -> {
                CameraOverlayBottomSheets.showTakePhotoMyselfBottomSheet(viewModel)
            }

            else -> {}
        }

    }
}
