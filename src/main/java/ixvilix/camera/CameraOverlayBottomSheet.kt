/*
 * Draws the camera screen's bottom sheet: a band filling the lowest 40% of the screen, with a
 * white panel rounded at the top that holds a centered column. The column shows, from the top, an
 * optional title (with an optional error icon), an optional subtitle, the caller's content and an
 * optional bottom text. Any text that is null is left out entirely. The top-level overload wraps
 * the same sheet in a full-screen box that adds accessibility semantics. It forwards only title,
 * subtitle and content, so that path never shows a bottom text or error icon.
 */
package ixvilix.camera

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.ixvilix.docv.sdk.R
import ixvilix.components.TextItem
import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette

object CameraOverlayBottomSheet {
    /**
     * Each nullable text parameter only controls whether its slot is drawn, and the slots always
     * appear in the order title, subtitle, content, bottom text.
     */
    @Composable
    internal fun bottomSheetCard(
        title: String? = null,
        subtitle: String? = null,
        content: @Composable (() -> Unit),
        bottomText: String? = null,
        showErrorIcon: Boolean = false
    ) {
        // The full-screen outer box gives the sheet a parent frame to align against, so it sits at
        // the bottom centre and leaves the upper 60% empty.
        Box(modifier = Modifier.fillMaxSize()) {
            // The height fraction is taken from the outer box, so a 2000 px tall screen gives an
            // 800 px sheet; Palette14 shows only at the two top corners that the white panel cuts
            // away.
            Box(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.40f)
                .align(Alignment.BottomCenter)
                .background(ThemePalette.Palette14)
            ) {
                // The clip comes before the background, so the white fill is cut to the rounded
                // top corners; with the order swapped, the corners would be painted square.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(
                            shape = RoundedCornerShape(
                                topStart = dimensionResource(R.dimen.size_24),
                                topEnd = dimensionResource(R.dimen.size_24)
                            )
                        )
                        .background(Color.White)
                ) {
                    // Padding is applied after the test tag and only on start, top and end, so the
                    // tagged node spans the whole panel and content can run to its bottom edge.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .testTag("Bottom Sheet")
                            .padding(
                                start = dimensionResource(R.dimen.size_24),
                                top = dimensionResource(R.dimen.size_32),
                                end = dimensionResource(R.dimen.size_24)
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // When the title is null, the whole row is skipped, so showErrorIcon has
                        // no effect without a title.
                        title?.let {
                            Row(verticalAlignment= Alignment.Top,horizontalArrangement=
                                Arrangement.Start) {
                                if (showErrorIcon) {
                                    // The icon overrides the row's top alignment to centre itself
                                    // on the title text.
                                    Image(
                                        painter = painterResource(R.drawable.ic_error),
                                        contentDescription = "Title Error Icon",
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(end = dimensionResource(R.dimen.size_8))
                                            .align(Alignment.CenterVertically)
                                    )
                                }
                                // The row starts its children at the left, but the column centres
                                // the row itself, so icon and title appear together in the middle.
                                TextItem(
                                    modifier = Modifier.testTag("Bottom Sheet Title"),
                                    text = it,
                                    style = AppTypographyHolder.TYPOGRAPHY.h3,
                                    color = ThemePalette.Palette13,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                        subtitle?.let {
                            // The subtitle gets 8-unit spacing above and below, which separates it
                            // from the title and the content.
                            TextItem(
                                modifier = Modifier
                                    .padding(
                                    top = dimensionResource(R.dimen.size_8),
                                    bottom = dimensionResource(R.dimen.size_8)
                                ).testTag("Bottom Sheet Description"),
                                text = it,
                                style = AppTypographyHolder.TYPOGRAPHY.body1,
                                color = ThemePalette.Palette11,
                                textAlign = TextAlign.Center
                            )
                        }

                        // The caller's composables are emitted straight into the column, so they
                        // stack between subtitle and bottom text and are centered horizontally.
                        content()

                        bottomText?.let {
                            // The bottom text has top spacing only, since nothing follows it in
                            // the column.
                            TextItem(
                                modifier = Modifier
                                    .padding(top = dimensionResource(R.dimen.size_8))
                                    .testTag("Bottom Sheet Bottom Text") ,
                                text = it,
                                style = AppTypographyHolder.TYPOGRAPHY.body2,
                                color = ThemePalette.Palette11,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The camera sheet over a see-through background: [sheetBgContentDescription] names the background
 * to accessibility services, and a sheet that is not [enabled] is reported as disabled.
 */
@Composable
internal fun bottomSheetCard(
    title: String,
    subtitle: String,
    content: @Composable (() -> Unit),
    sheetBgContentDescription: String,
    enabled: Boolean
) = Box(modifier = Modifier
    .fillMaxSize()
    .semantics {
        // Semantics are set on the full-screen wrapper, so this description covers the whole
        // overlay area, not just the sheet.
        contentDescription = sheetBgContentDescription
        // This only marks the node as disabled for accessibility and does not itself intercept
        // touch input.
        if (!enabled) disabled()
    }
) {
    // The call is qualified with the object name, and bottomText and showErrorIcon keep their
    // defaults (null and false).
    CameraOverlayBottomSheet.bottomSheetCard(title = title, subtitle = subtitle, content = content)
}
