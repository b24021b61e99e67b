/*
 * Draws one image resource as a banner across the full width at the top of its space, with a test
 * tag so UI tests can find it.
 */
package ixvilix.effects

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

object TopBannerView {
    @Composable
    fun showTopBanner(resId: Int, bannerTestTag: String) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ){
            // FillWidth scales the image until its width matches the available width, with the
            // height following the aspect ratio. wrapContentHeight then lets the image take that
            // height.
            Image(
                painter = painterResource(id = resId),
                contentDescription = "Top banner",
                modifier = Modifier
                    .fillMaxWidth().wrapContentHeight().testTag(bannerTestTag),
                contentScale = ContentScale.FillWidth
            )
        }

    }
}
