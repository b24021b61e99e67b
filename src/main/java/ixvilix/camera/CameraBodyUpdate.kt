package ixvilix.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ixvilix.capture.CaptureViewModel
import ixvilix.effects.CaptureUiType

/**
 * Re-renders the document overlay for a recompose. The incoming changedFlags are ignored, and the
 * stored changed value is passed on with bit 0 set.
 */
class CameraBodyUpdate(
    val viewModel: CaptureViewModel,
    val captureUiType: CaptureUiType,
    val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changedFlags: Int,
    ) {
        DocumentCutOutOverlay.renderOverlayStates(
            viewModel,
            captureUiType,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
