/*
 * Lays out the capture screen: a viewfinder box over the top 60% of the height, then a bottom
 * sheet card whose title and subtitle are string resources chosen by the current capture state and
 * capture type. In the viewfinder, the selfie type gets its own cutout and overlay states. Every
 * other type gets a document cutout plus an inner box sized to that type's aspect ratio, which
 * renders the document overlay. The preview stream state flows into the sheet's content. While the
 * view model reports analyzing, shared FeedbackState values are set to sending.
 */
package ixvilix.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixvilix.docv.sdk.R
import ixvilix.capture.CaptureViewModel
import ixvilix.components.SendState
import ixvilix.effects.CaptureUiType
import ixvilix.enumsupport.CaptureState
import ixvilix.feedback.FeedbackState
import ixvilix.feedback3.CaptureController
import unnamed.ViewFinderCutoutForDocument as DocumentViewFinderCutout
import unnamed.ViewFinderCutoutForSelfie as SelfieViewFinderCutout

object CameraOverlay {
@Composable
fun Content(
    captureUiType: CaptureUiType,
    viewModel: CaptureViewModel,
    analyzer: CaptureController,
    cameraProvider: ProcessCameraProvider
) {

    // Reads as IDLE until the preview state yields a value; the bottom sheet content uses it.
    val streamState = viewModel.previewState.observeAsState(initial = PreviewView.StreamState.IDLE)


    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The outer Box uses its default top-start alignment, so this area sits at the top of the
        // screen.
        Box(
            modifier = Modifier
                .fillMaxHeight(fraction = 0.6f)
                .fillMaxWidth()
                .testTag("Camera viewfinder"),
            contentAlignment = Alignment.Center
        ) {
            // Only SELFIE takes this branch; every other capture type is treated as a document.
            if (captureUiType == CaptureUiType.SELFIE) {
                SelfieViewFinderCutout()
                SelfieCutOutOverlayStates.render(viewModel, captureUiType)
            } else {
                DocumentViewFinderCutout(captureUiType = captureUiType)

                // Modifier.aspectRatio is width over height, so the type's ratio is inverted: a
                // value of 1.5 gives about 0.667, making the box 1.5 times as tall as it is wide.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(
                            start = dimensionResource(id = R.dimen.size_12),
                            end = dimensionResource(id = R.dimen.size_12)
                        )
                        .aspectRatio(1 / captureUiType.aspectRatio())
                        .fillMaxWidth()
                        .testTag("Camera viewfinder cutout")
                ) {
                    // Builds a CameraBodyUpdate and calls its invoke at once, which renders the
                    // document overlay states.
                    CameraBodyUpdate(viewModel, captureUiType)()
                }

            }
        }

        val headline =
            stringResource(id = viewModel.captureState.value.headlineRes(captureUiType))

        // A null resource id gives an empty subtitle instead of a lookup.
        val additionalText = if (viewModel.captureState.value.additionalTextRes(captureUiType) != null) {
            stringResource(id = viewModel.captureState.value.additionalTextRes(captureUiType)!!)
        } else {
            ""
        }

        // The error icon shows only when the capture state is exactly ERROR.
        CameraOverlayBottomSheet.bottomSheetCard(
            title = headline,
            subtitle = additionalText,
            content = {
                CameraOverlayContent(viewModel, analyzer, cameraProvider, streamState)()
            },
            showErrorIcon = viewModel.captureState.value == CaptureState.ERROR
        )

        // These writes happen during composition. They only move to sending; this code never sets
        // them back.
        if (viewModel.analyzing.value) {
            FeedbackState.status.value = SendState.SENDING
            FeedbackState.sending.value = true
        }
    }
}
}
