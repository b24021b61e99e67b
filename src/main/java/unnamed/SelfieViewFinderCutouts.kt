/*
 * Fills the screen with a themed colour and clears a centred circle from it, so whatever lies
 * beneath shows only through that circle.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import ixvilix.theme.ThemePalette

/**
 * Paints a full-screen overlay with a circular cutout in the center.
 * */
@Composable
fun ViewFinderCutoutForSelfie() {
    Canvas(modifier = Modifier.fillMaxSize()) {
        val nativeCanvas = drawContext.canvas.nativeCanvas
        // An offscreen layer keeps BlendMode.Clear erasing only this overlay's pixels.
        val checkPoint = nativeCanvas.saveLayer(null, null)

        val cutoutWidth = (size.width * 0.2).toFloat()
        drawRect(ThemePalette.Palette14)

        // Radius equals 0.4 of the width, e.g. width 1000 gives radius 400, centred by default.
        val radius = (size.width - cutoutWidth) / 2

        drawCircle(
            color = Color.Transparent,
            radius = radius,
            blendMode = BlendMode.Clear
        )

        // Composites the cut layer back onto the canvas.
        nativeCanvas.restoreToCount(checkPoint)
    }
}
