/*
 * Renders the bottom sheet shown while feedback is being sent or after sending fails. Two values
 * drive it: the shared FeedbackState.status value and a local retry flag. The status picks the
 * spinner, the title and subtitle strings, and whether a retry button appears. When the local
 * isRetrying flag is set, it overrides all of that with a spinner and a single retry-in-progress
 * title. The retry button hands that flag and the NavController to RetryClickHandler.
 */
package ixvilix.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.ixvilix.docv.sdk.R
import ixvilix.animation.LottieComponent
import ixvilix.api.StepType
import ixvilix.capture.EmptyAction
import ixvilix.feedback.FeedbackState
import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette

@Composable
fun BottomErrorSheetView(
    navController: NavController,
    step: StepType,
) {
    // Held with remember so the flag survives recomposition while this sheet stays composed, and
    // it starts false each time the sheet enters composition again. Nothing in this file sets it,
    // so only RetryClickHandler can move the sheet into retry mode.
    val isRetrying = remember { mutableStateOf(false) }
    // The sheet takes the full width and 40 percent of the height offered to it, so 1000 pixels of
    // available height gives a 400-pixel sheet.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.4f)

    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .testTag("Bottom Sheet")
                .padding(
                    start = dimensionResource(id = R.dimen.size_24),
                    end = dimensionResource(id = R.dimen.size_24),
                    top = dimensionResource(id = R.dimen.size_43),
                    bottom = dimensionResource(id = R.dimen.default_bottom_padding),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val isSending = FeedbackState.sending
            val bottomSheetErrorState = FeedbackState.status

            // The spinner shows both while sending and during a retry, so a retry started from an
            // error screen still shows loading even if the status is still INTERNET or TRY_AGAIN.
            if (bottomSheetErrorState.value == SendState.SENDING || isRetrying.value){
                LottieComponent(
                    modifier = Modifier
                        .height(
                            dimensionResource(id = R.dimen.size_28)
                        )
                        .width(
                            dimensionResource(id = R.dimen.size_28)
                        )
                        .testTag("Bottom Sheet loading icon"),
                    onComplete = EmptyAction,
                    rawRes = R.raw.loading_spinner,
                    loop = true,
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_16)))
            }

            // In retry mode only one title is shown. The status-based title, the subtitle and the
            // retry button are all skipped, so the button cannot be pressed again while a retry is
            // running.
            if(isRetrying.value){
                TextItem(
                    modifier = Modifier
                        .testTag("Bottom Error Sheet Title"),
                    text = stringResource(R.string.RETRY_IN_PROGRESS),
                    textStyle = AppTypographyHolder.TYPOGRAPHY.h3,
                    color = ThemePalette.Palette13,
                    textAlign = TextAlign.Center,
                )
            }
            else{
                TextItem(
                    modifier = Modifier
                        .testTag("Bottom Error Sheet Title"),
                    text = stringResource(
                        id = when (bottomSheetErrorState.value) {
                            SendState.INTERNET -> R.string.ERROR_CONNECTION_TITLE
                            SendState.TRY_AGAIN -> R.string.ERROR_GENERIC_TITLE
                            SendState.SENDING -> R.string.READY_TO_SUBMIT_LOADING_TITLE
                        },
                    ),
                    textStyle = AppTypographyHolder.TYPOGRAPHY.h3,
                    color = ThemePalette.Palette13,
                    textAlign = TextAlign.Center,
                )

                TextItem(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.size_8))
                        .testTag("Bottom sheet sub-title"),
                    text = stringResource(
                        id = when (bottomSheetErrorState.value) {
                            SendState.INTERNET -> R.string.ERROR_CONNECTION_SUB_TEXT
                            SendState.TRY_AGAIN -> R.string.ERROR_GENERIC_MESSAGE
                            SendState.SENDING -> R.string.DESKTOP_DO_NOT_CLOSE_WINDOW
                        },
                    ),
                    textStyle = AppTypographyHolder.TYPOGRAPHY.body1,
                    color = ThemePalette.Palette11,
                    textAlign = TextAlign.Center,
                )

                // The retry button is only offered for recoverable errors
                if (bottomSheetErrorState.value == SendState.INTERNET ||
                    bottomSheetErrorState.value == SendState.TRY_AGAIN
                ) {
                    // A weight of 1 takes all leftover column height, which pushes the button to
                    // the bottom of the sheet whatever the lengths of the texts above it.
                    Spacer(modifier = Modifier.weight(1f))
                    ButtonWithCornerRadius(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .testTag("Bottom Sheet retry button"),
                        labelResId = R.string.RETRY_BUTTON,
                        onClick = RetryClickHandler(
                            navController = navController,
                            state = isRetrying
                        ),
                        backgroundColor = ThemePalette.Palette02,
                        textColor = ThemePalette.Palette01,
                        step = step,
                    )
                }
            }
        }
    }
}
