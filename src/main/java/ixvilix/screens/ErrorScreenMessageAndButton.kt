/*
 * Lays out the error screen inside a caller's ConstraintLayout: a centred column with an image, a
 * title and a delay message, and a dismiss button below it. Two references are created from the
 * given scope. The message column is stretched between the parent's top and the button's top,
 * while the button column is pinned to the parent's bottom-left and sizes itself to its content.
 * Pressing the button runs ErrorDismissAction with the same ThemedSessionState and Activity. The
 * function must be called from inside a ConstraintLayout content block, because the references
 * belong to that layout.
 */
package ixvilix.screens

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.ixvilix.docv.sdk.R
import ixvilix.components.TextItem
import ixvilix.components.ButtonWithCornerRadius
import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette
import ixvilix.capture.ThemedSessionState

/**
 * The caller chooses imageWidth, and it is the only size set on the illustration.
 */
@Composable
fun ErrorScreenMessageAndButton(
    constraintLayoutScope: ConstraintLayoutScope,
    imageWidth: Dp,
    themeState: ThemedSessionState,
    activity: Activity

){
    // The first reference is bound to the message column and the second to the button column. The
    // message column's bottom link needs the button's reference, so both are created together
    // here.
    val (displayArea, buttonArea) = constraintLayoutScope.createRefs()
    Column(
        modifier = with(constraintLayoutScope) {
            Modifier
                .constrainAs(displayArea) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Link the bottom to the button's top so the message column takes only the
                    // height the button leaves free.
                    bottom.linkTo(buttonArea.top)
                    width = Dimension.fillToConstraints
                    // fillToConstraints sizes the column from its links, not from its content.
                    // This lets the centered arrangement center within that area.
                    height = Dimension.fillToConstraints
                }
        }
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_error_screen_image),
            contentDescription = "",
            modifier = Modifier
                .width(imageWidth)
                .testTag("Error screen Image")
        )
        // The gaps are size_16 between the image and the title, and size_8 between the title and
        // the subtitle.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.size_16)))
        // fillMaxWidth lets TextAlign.Center centre each line across the whole column rather than
        // within the text's own width.
        TextItem(
            text = stringResource(id = R.string.ERROR_NETWORK_SCREEN_TITLE),
            typography = AppTypographyHolder.TYPOGRAPHY.h3,
            palette = ThemePalette.Palette13,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("Error screen Title Text"),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.size_8)))
        // The subtitle uses the DESKTOP_SUBMITTING_DELAY_MESSAGE string with body1 and Palette11,
        // instead of the title's h3 and Palette13.
        TextItem(
            text = stringResource(id = R.string.DESKTOP_SUBMITTING_DELAY_MESSAGE),
            typography = AppTypographyHolder.TYPOGRAPHY.body1,
            palette = ThemePalette.Palette11,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("Error screen Subtitle Text"),
            textAlign = TextAlign.Center,
        )
    }

    // Placement comes from the constraints, not from declaration order. Declaring this column
    // second only makes it draw above the message column where the two overlap.
    Column(
        modifier = with(constraintLayoutScope) {
            Modifier
                .wrapContentSize()
                .constrainAs(buttonArea) {
                    // Only the bottom and start are linked, so the button column wraps its content
                    // at the bottom-left.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)

                }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // themeState.type selects the button style. Each click builds a new ErrorDismissAction
        // with this state and activity and runs it immediately.
        ButtonWithCornerRadius(
            buttonStyle = themeState.type,
            buttonTextId = R.string.DISMISS_BUTTON,
            onClick = {
                ErrorDismissAction(themeState, activity)()
            },
            modifier = Modifier.testTag("Error screen Button"),
        )
    }
}
