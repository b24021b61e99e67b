/*
 * Draws the selfie camera cutout as a centered circular border, then overlays a Lottie animation
 * chosen by the view model's animation marker. The outer box pads each side by a tenth of
 * maxWidth, so the cutout is 80% as wide as the available space; for example, with a maxWidth of
 * 400dp each side gets 40dp, which leaves 320dp. The border colour follows the capture state.
 * Animations that end hand the view model to an action object, which links their completion back
 * to the capture flow.
 */
package ixvilix.camera

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.ixvilix.docv.sdk.R
import ixvilix.animation.LottieComponent
import ixvilix.capture.CaptureViewModel
import ixvilix.effects.CaptureUiType
import ixvilix.enumsupport.AnimationMarker
import ixvilix.enumsupport.CaptureState
import ixvilix.theme.ThemePalette

/**
 * Wrapper for see through curve box component for Selfie screen
 *
 */
@Composable
internal fun BoxWithConstraintsScope.SelfieCutOutOverlayContent(
    viewModel: CaptureViewModel,
    layoutConfig: CaptureUiType,
) = Box(
    modifier = Modifier
        .fillMaxHeight()
        .fillMaxWidth()
        .padding(
            start = (maxWidth * 0.2f).div(2),
            end = (maxWidth * 0.2f).div(2)
        )
) {
    // The two branches differ only in colour: Palette04 when the state is CAPTURED, and white in
    // every other state. Width and placement stay the same, so the cutout does not shift when the
    // state changes.
    val (modifier, borderWidth, colorVal) = if (viewModel.captureState.value == CaptureState.CAPTURED) {
        Triple(
            Modifier
                .align(Alignment.Center)
                .aspectRatio(layoutConfig.cutoutAspectRatio()),
            dimensionResource(R.dimen.size_8),
            ThemePalette.Palette04
        )
    } else {
        Triple(
            Modifier
                .align(Alignment.Center)
                .aspectRatio(layoutConfig.cutoutAspectRatio()),
            dimensionResource(R.dimen.size_8),
            Color.White
        )
    }
    // The empty bordered Box is declared before the animation, so any animation that follows is
    // drawn above the border.
    Box(
        modifier = modifier
            .border(
                border = BorderStroke(width = borderWidth, colorVal),
                shape = CircleShape
            )
            .testTag("Selfie view finder cutout border")
    )
    // Animation shown over the cutout for the current selfie state
    when (viewModel.animationState.value) {
        // Any other marker shows only the border with no animation.
        AnimationMarker.SELFIE_COUNTDOWN_ANIMATION -> {
            // The animation uses the same aspect ratio and centering as the border, so it covers
            // the same circular area.
            val selfieCountDownAnimation = Modifier
                .aspectRatio(layoutConfig.cutoutAspectRatio())
                .align(Alignment.Center)
            // With restartOnPlay false, the countdown is not restarted when play begins again.
            // When it ends, the view model is passed to CountdownFinishedAction.
            LottieComponent.render(
                modifier = selfieCountDownAnimation,
                rawResId = R.raw.selfie_countdown_timer,
                restartOnPlay = false,
                action = CountdownFinishedAction(viewModel)
            )
        }

        AnimationMarker.SELFIE_CAPTURING_ANIMATION -> {
            val selfieCapturingAnimation = Modifier
                .aspectRatio(layoutConfig.cutoutAspectRatio())
                .align(Alignment.Center)
            // The capturing animation restarts on play and has no completion action, so only a
            // change of marker moves the screen on from it.
            LottieComponent.render(
                modifier = selfieCapturingAnimation,
                rawResId = R.raw.selfie_capturing_state,
                restartOnPlay = true,
                action = NoOpAction.NO_OP
            )
        }

        AnimationMarker.SELFIE_CAPTURED_SUCCESS_ANIMATION -> {
            // The transparent background keeps the camera preview visible behind the transparent
            // parts of the success animation.
            val selfieCapturedAnimation = Modifier
                .aspectRatio(layoutConfig.cutoutAspectRatio())
                .align(Alignment.Center)
                .background(Color.Transparent)
            LottieComponent.render(
                modifier = selfieCapturedAnimation,
                rawResId = R.raw.selfie_captured_state,
                restartOnPlay = false,
                action = CapturedAnimationFinishedAction(viewModel)
            )
        }

        AnimationMarker.SELFIE_AUTO_FAILURE_ERROR_ANIMATION -> {
            val selfieErrorAnimation = Modifier
                .aspectRatio(layoutConfig.cutoutAspectRatio())
                .align(Alignment.Center)
            // The error animation resource comes from layoutConfig, so it can differ by capture
            // layout. When it ends, control goes to ViewModelPauseAction.
            LottieComponent.render(
                modifier = selfieErrorAnimation,
                rawResId = layoutConfig.errorAnimationRawRes(),
                restartOnPlay = false,
                action = ViewModelPauseAction(viewModel)
            )
        }

        else -> Unit
    }
}
