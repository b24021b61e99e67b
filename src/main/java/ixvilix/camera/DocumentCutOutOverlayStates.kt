/*
 * Draws the document capture overlay from the view model's capture and animation state.
 * DocumentCutOutOverlayStates maps captureState and the UI type to a border colour and draws
 * OverlayBorder when a colour is chosen. In some cases it instead writes AUTO_GUIDELINE_ANIMATION
 * into animationState. It then always calls DocumentCutoutAnimationStates, which picks a Lottie
 * animation from animationState and reports completion back to the view model. The first
 * composable can therefore change which animation the second shows in the same call.
 */
package ixvilix.camera

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.ixvilix.docv.sdk.R
import ixvilix.animation.LottieComponent
import ixvilix.capture.CaptureViewModel
import ixvilix.effects.CaptureUiType
import ixvilix.enumsupport.AnimationState
import ixvilix.enumsupport.CaptureState
import ixvilix.theme.ThemePalette

/**
 * For example, DETECTING with DOCUMENT_BACK gives a Palette02 border, while DETECTING with
 * PASSPORT gives no border and selects the guideline animation. CAPTURED or SUBMISSION gives
 * Palette04. Any other capture state draws no border and leaves animationState as it was.
 */
@Composable
fun DocumentCutOutOverlayStates(
    viewModel: CaptureViewModel,
    captureUiType: CaptureUiType
) {
    val paletteColor = when {
        viewModel.captureState.value == CaptureState.DETECTING -> {
            if (captureUiType == CaptureUiType.DOCUMENT_BACK) {
                ThemePalette.Palette02
            } else {
                // Sets the animation as a side effect of choosing no colour.
                // DocumentCutoutAnimationStates, called below, reads it in this same call.
                viewModel.animationState.value =
                    AnimationState.AUTO_GUIDELINE_ANIMATION
                null
            }
        }

        viewModel.captureState.value == CaptureState.CAPTURED ||
                viewModel.captureState.value == CaptureState.SUBMISSION -> {
            ThemePalette.Palette04
        }

        viewModel.captureState.value == CaptureState.MANUAL_CAPTURE -> {
            // In MANUAL_CAPTURE, a paused view model gets the Palette02 border for any UI type. An
            // unpaused front or passport capture gets the guideline animation instead.
            if (viewModel.paused || captureUiType == CaptureUiType.DOCUMENT_BACK) {
                ThemePalette.Palette02
            } else {
                viewModel.animationState.value =
                    AnimationState.AUTO_GUIDELINE_ANIMATION
                null
            }
        }

        else -> {
            null
        }
    }

    // The border is drawn only when a colour was chosen, but the animation call below runs in
    // every case.
    paletteColor?.let {
        OverlayBorder(paletteColor)
    }
    DocumentCutoutAnimationStates(viewModel, captureUiType)
}

/**
 * Each branch picks padding, a raw animation resource and a completion callback. Animation states
 * not listed render nothing.
 */
@Composable
fun DocumentCutoutAnimationStates(
    viewModel: CaptureViewModel,
    captureUiType: CaptureUiType
) {
    when (viewModel.animationState.value) {
        // The resource comes from the UI type, and completion is handled by a ViewModelRetryAction
        // built on the view model.
        AnimationState.AUTO_FAILURE_ERROR_ANIMATION -> LottieComponent.render(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.size_4))
                .fillMaxSize()
                .testTag("Doc auto capture error animation"),
            rawRes = captureUiType.errorAnimationRes(),
            onCompletion = ViewModelRetryAction(viewModel)
        )

        // Uses one fixed flip animation for all UI types, with the widest side padding (size_12).
        AnimationState.ID_FLIP_ANIMATION -> LottieComponent.render(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.size_12))
                .fillMaxSize()
                .testTag("Lottie Card Flip"),
            rawRes = R.raw.anim_id_flip,
            onCompletion = FlipAnimationFinishedAction(viewModel)
        )

        // Loops and has an empty completion callback, so this animation ends only when something
        // else changes animationState. PASSPORT, VISA and TRAVEL_DOCUMENT use the passport asset,
        // and all other types use the ID asset.
        AnimationState.AUTO_CAPTURING_ANIMATION -> LottieComponent.render(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.size_4))
                .fillMaxSize()
                .testTag("Auto capture success animation"),
            rawRes = if (captureUiType in listOf(
                    CaptureUiType.PASSPORT,
                    CaptureUiType.VISA,
                    CaptureUiType.TRAVEL_DOCUMENT
                )
            ) R.raw.anim_passport_capturing_state else R.raw.anim_id_capturing_state,
            loop = true,
            onCompletion = {}
        )

        // Uses the same test tag as the capturing branch above. Completion calls
        // onAnimationFinished.
        AnimationState.AUTO_CAPTURED_SUCCESS_ANIMATION -> LottieComponent.render(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.size_4))
                .fillMaxSize()
                .testTag("Auto capture success animation"),
            rawRes = if (captureUiType in listOf(
                    CaptureUiType.PASSPORT,
                    CaptureUiType.VISA,
                    CaptureUiType.TRAVEL_DOCUMENT
                )
            ) R.raw.anim_passport_captured_state else R.raw.anim_id_captured_state,
            onCompletion = { viewModel.onAnimationFinished() }
        )

        // Uses the same passport-or-ID choice as the other auto-capture branches, with size_6
        // padding to match OverlayBorder's horizontal inset.
        AnimationState.AUTO_GUIDELINE_ANIMATION -> LottieComponent.render(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.size_6))
                .fillMaxSize()
                .testTag("Auto guideline animation"),
            rawRes = if (captureUiType in listOf(
                    CaptureUiType.PASSPORT,
                    CaptureUiType.VISA,
                    CaptureUiType.TRAVEL_DOCUMENT
                )
            ) R.raw.anim_passport_guidelines else R.raw.anim_id_guidelines,
            onCompletion = { viewModel.onAnimationFinished() }
        )
        else -> {
            // do nothing.
        }
    }
}

/**
 * Draws an empty rounded frame inset from the available space: a size_5 stroke in the given colour
 * with size_10 corner radius.
 */
@Composable
fun OverlayBorder(borderColor: Color) {
    Box(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.size_6),
                vertical = dimensionResource(id = R.dimen.size_4)
            )
            .border(
                BorderStroke(
                    width = dimensionResource(id = R.dimen.size_5),
                    color = borderColor
                ),
                RoundedCornerShape(dimensionResource(id = R.dimen.size_10))
            )
            .fillMaxWidth()
            .fillMaxHeight()
            .testTag("Overlay image border")
    )
}
