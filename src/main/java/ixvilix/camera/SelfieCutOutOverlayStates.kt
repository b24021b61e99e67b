/*
 * Draws the selfie cut-out overlay in a box that fills the available width and height. The box is
 * tagged for UI tests. The capture UI type is passed to the content as its layout configuration.
 */
package ixvilix.camera

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ixvilix.capture.CaptureViewModel
import ixvilix.effects.CaptureUiType

internal object SelfieCutOutOverlayStates {
    @Composable
    internal fun render(
        viewModel: CaptureViewModel,
        captureUiType: CaptureUiType
    ) {
        // The constraints scope is not read here; the content is only placed as a child, so it
        // lays out inside this full-size box.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .testTag("Camera viewfinder cutout selfie")
        ) {
            SelfieCutOutOverlayContent(
                viewModel = viewModel,
                layoutConfig = captureUiType
            )
        }
    }
}
