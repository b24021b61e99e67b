/*
 * Renders the submission bottom sheet from CameraOverlayBottomSheets for the given capture view
 * model.
 */
package ixvilix.camera

import androidx.compose.runtime.Composable
import ixvilix.capture.CaptureViewModel

@Composable
fun CameraPreviewContent(viewModel: CaptureViewModel) {
    CameraOverlayBottomSheets.showSubmissionBottomSheet(viewModel = viewModel)
}
