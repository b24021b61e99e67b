package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ixvilix.camera.getPreviewWidth as previewWidth
import ixvilix.effects.CaptureUiType
import ixvilix.theme.ThemePalette

/**
 * Paints a full-screen overlay with a rounded rectangular cutout in the center,
 * sized to the camera preview for the given capture type.
 */
@Composable
fun ViewFinderCutoutForDocument(captureUiType: CaptureUiType) {
    val density = LocalDensity.current
    val cutoutWidth = density.run {
        previewWidth().toPx()
    }
    // Preview height is the preview width scaled by the capture type's ratio
    val cutoutHeight = density.run {
        (previewWidth() * captureUiType.heightRatio()).toPx()
    }
    Canvas(Modifier.fillMaxSize()) {
        val canvasWidth = size.width
        val canvasHeight = size.height

        // Drawing into a separate layer confines BlendMode.Clear to this overlay, so the cutout
        // shows the preview beneath instead of erasing it too.
        drawContext.canvas.nativeCanvas.apply {
            // Save the current canvas state
            val checkPoint = saveLayer(null, null)

            drawRect(ThemePalette.Palette14)

            // Centers the cutout; a 1080 px canvas with a 900 px cutout puts the left edge at 90
            // px.
            val cutoutLeft = (canvasWidth - cutoutWidth) / 2
            val cutoutTop = (canvasHeight - cutoutHeight) / 2

            drawRoundRect(
                color = Color.Transparent,
                topLeft = Offset(cutoutLeft, cutoutTop),
                size = Size(cutoutWidth, cutoutHeight),
                cornerRadius = CornerRadius(8.dp.value, 8.dp.value),
                blendMode = BlendMode.Clear
            )

            // Restoring composites the layer, hole included, onto the screen, so it must come
            // after both draws.
            restoreToCount(checkPoint)
        }
    }
}
