/*
 * Shows a logo drawable centered at the top of a column, with the image fixed at a height of 32
 * units.
 */
package ixvilix.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.ixvilix.docv.sdk.R

/**
 * logoRes must be a drawable resource id, because painterResource loads it directly.
 */
@Composable
fun CustomLogo(
    modifier: Modifier,
    @DrawableRes logoRes: Int
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The caller's modifier applies to the column, not the image. The image always gets its own
    // fixed height modifier, so a size passed by the caller cannot change the logo's height.
    Image(
        painter = painterResource(logoRes),
        contentDescription = "Theme Logo",
        modifier = Modifier.height(dimensionResource(R.dimen.size_32)),
        alignment = Alignment.Center,
    )
}
