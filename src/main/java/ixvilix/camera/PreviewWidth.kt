/*
 * Reads the configuration's screen width, so the result recomposes when that width changes, for
 * example on rotation.
 */
package ixvilix.camera

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixvilix.docv.sdk.R

/**
 * This is the screen width minus a size_24 margin on each side. For a 360dp screen, a 24dp size_24
 * gives 312dp.
 */
@Composable
fun getPreviewWidth(): Dp {
    return LocalConfiguration.current.run {
        // times(2) counts both margins, so a screen narrower than 48dp at that size gives a
        // negative width.
        screenWidthDp.dp - dimensionResource(id = R.dimen.size_24).times(2)
    }
}
