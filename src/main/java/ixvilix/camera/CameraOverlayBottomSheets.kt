/*
 * Draws the bottom overlays for the camera screen as four composables: a take-photo button, a
 * manual-capture button, a Submit/Retake pair and a Continue/Retake pair. Each fills the available
 * height with a Box and pins its content to the bottom center, lifted by the size_56 dimension.
 * The take-photo sheet derives its step type from the class of the CaptureController it receives,
 * while the other three read stepType from a CaptureViewModel. Every onClick is an action object
 * constructed during composition from the sheet's arguments, and each button carries its own test
 * tag.
 */
package ixvilix.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.ixvilix.docv.sdk.R
import ixvilix.api.StepType
import ixvilix.capture.CaptureViewModel
import ixvilix.components.ButtonWithCornerRadius
import ixvilix.feedback3.BackIdCaptureController
import ixvilix.feedback3.SelfieCaptureController
import ixvilix.feedback3.CaptureController
import ixvilix.theme.ThemePalette
import ixvilix.theme.IxvilixTheme

/**
 * Holds no fields, so each sheet depends only on the arguments of its call and the caller decides
 * which sheet is shown.
 */
object CameraOverlayBottomSheets {

/**
 * Bottom-aligned take-photo button. BackIdCaptureController is checked before SelfieCaptureController, so an analyzer
 * matching both counts as the document back, and any other controller counts as the document
 * front.
 */
@Composable
fun showTakePhotoBottomSheet(analyzer: CaptureController, cameraProvider: ProcessCameraProvider) {
    // The scope is kept across recompositions and cancelled when this sheet leaves composition, so
    // any coroutine launched in it by the click handler ends with the sheet.
    val coroutineScope = rememberCoroutineScope()
    // The step being captured follows from the kind of analyzer in use
    val stepType = when (analyzer) {
        is BackIdCaptureController -> StepType.DOCUMENT_BACK
        is SelfieCaptureController -> StepType.SELFIE
        else -> StepType.DOCUMENT_FRONT
    }
    // fillMaxHeight is what makes BottomCenter mean the bottom of the screen area; the Box's
    // Center alignment applies only to children without their own align, and the only child here
    // sets one.
    Box(modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // The launcher is built during composition, again on every recomposition; only its invoke
        // runs on click.
        ButtonWithCornerRadius(text = R.string.TAKE_PHOTO_BUTTON,
            stepType = stepType,
            contentColor = IxvilixTheme.primaryButtonColor(),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .wrapContentHeight()
                .padding(bottom = dimensionResource(id = R.dimen.size_56))
                .testTag("Take photo button"),
            onClick = CameraUnbindLauncher(coroutineScope, analyzer, cameraProvider)
        )
    }
}

/**
 * Unlike the take-photo sheet, the step type comes from the view model rather than from an
 * analyzer, and the click handler receives only the view model.
 */
@Composable
fun showTakePhotoMyselfBottomSheet(viewModel: CaptureViewModel) {
    // The outer Box is tagged "Button" for tests, separately from the button's own tag.
    Box(modifier = Modifier
        .fillMaxHeight()
        .testTag("Button"),
        contentAlignment = Alignment.Center
    ) {
        // The Column passes on the Box's width as its maximum, so the button's fillMaxWidth
        // stretches it across that width.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(id = R.dimen.size_56))
        ) {
            // The colors are reversed against the take-photo button: the primary color fills the
            // background and also draws the 2-unit border, whose 8-unit corner radius gives the
            // rounded outline.
            ButtonWithCornerRadius(text = R.string.TAKE_PHOTO_MYSELF,
                stepType = viewModel.stepType,
                backgroundColor = IxvilixTheme.primaryButtonColor(),
                contentColor = ThemePalette.Palette02,
                modifier = Modifier
                    .border(dimensionResource(id = R.dimen.size_2),
                        IxvilixTheme.primaryButtonColor(),
                        RoundedCornerShape(dimensionResource(id = R.dimen.size_8))
                    )
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTag("Take photo myself button"),
                onClick = ManualCaptureAction(viewModel)
            )
        }

    }

}

/**
 * Submit sits above Retake; Arrangement.Top adds no spacing, so the 8.dp bottom padding on Submit
 * is the only gap between the two buttons.
 */
@Composable
fun showSubmissionBottomSheet(viewModel: CaptureViewModel) {
    Box(modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // Same column setup as the manual-capture sheet, here stacking two full-width buttons in
        // order.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(R.dimen.size_56))
        ) {
            // SubmitAction is built from the same view model whose stepType styles the button.
            ButtonWithCornerRadius(text = R.string.SUBMIT_BUTTON,
                stepType = viewModel.stepType,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 8.dp)
                    .testTag("Submit button"),
                onClick = SubmitAction(viewModel)
            )
            // This sheet's Retake uses ResetCallback, while the captured sheet uses
            // CameraReleaseAction; they are separate handlers.
            ButtonWithCornerRadius(text = R.string.RETAKE_BUTTON,
                stepType = viewModel.stepType,
                backgroundColor = ThemePalette.Palette13,
                contentColor = ThemePalette.Palette02,
                modifier = Modifier
                    .border(1.dp, ThemePalette.Palette07, RoundedCornerShape(dimensionResource(id = R.dimen.size_8)),)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTag("Retake photo button"),
                onClick = ResetCallback(viewModel)
            )
        }
    }
}

/**
 * Same layout as the submission sheet, with Continue in place of Submit and CameraReleaseAction behind
 * Retake.
 */
@Composable
fun showCapturedBottomSheet(viewModel: CaptureViewModel) {
    Box(modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // Both buttons share this column, so the Continue button's 8.dp bottom padding is what
        // separates it from Retake.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(R.dimen.size_56))
        ) {
            // ContinueAction takes the view model, mirroring SubmitAction on the submission sheet.
            ButtonWithCornerRadius(text = R.string.CONTINUE_BUTTON,
                stepType = viewModel.stepType,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 8.dp)
                    .testTag("Continue or Error button"),
                onClick = ContinueAction(viewModel)
            )
            // The tag "Retake image button" differs from the submission sheet's "Retake photo
            // button", so tests can tell which sheet's Retake was pressed.
            ButtonWithCornerRadius(text = R.string.RETAKE_BUTTON,
                stepType = viewModel.stepType,
                backgroundColor = ThemePalette.Palette13,
                contentColor = ThemePalette.Palette02,
                modifier = Modifier
                    .border(1.dp, ThemePalette.Palette07, RoundedCornerShape(dimensionResource(id = R.dimen.size_8)),)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTag("Retake image button"),
                onClick = CameraReleaseAction(viewModel)
            )
        }
    }
}
}
