/*
 * Draws the camera-permission-denied screen, with an instruction image in the top 60 percent and a
 * bottom sheet card in the lower 40 percent. The image, the title and the instructions all read
 * viewModel.cameraGranted, so they recompose when it changes.
 */
package ixvilix.screens

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixvilix.docv.sdk.R
import ixvilix.capture.CameraPermissionDeniedViewModel
import ixvilix.components.BottomSheetCard
import ixvilix.components.InstructionStep

/**
 * isFirstResumeAfterSettings is a caller-owned MutableState that is passed unchanged to
 * CameraPermissionSettingsButton, so both see the same value.
 */
internal class CameraPermissionDeniedBox(private val context: Context, private val isFirstResumeAfterSettings: MutableState<Boolean>, private val viewModel: CameraPermissionDeniedViewModel) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxHeight(0.6f)
                .fillMaxWidth()
                .align(Alignment.TopCenter),
        ) {
            // The status bar's top inset is added to the spacer, so the image starts below the
            // status bar plus the size_64 gap.
            val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            Column(
                modifier =
                    Modifier
                        .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
            ) {
                Spacer(Modifier.height(dimensionResource(id = R.dimen.size_64) + statusBarHeight).background(Color.Blue))
                Image(
                    painter = painterResource(if (viewModel.cameraGranted.value) { R.drawable.ic_settings_unlocked } else { R.drawable.ic_settings_locked }),
                    contentDescription = "Instruction banner",
                    modifier =
                        Modifier
                        .testTag("Instruction banner")
                            .fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }
        }
        // With BottomCenter alignment, the 0.4 height fraction meets the top box's 0.6 fraction,
        // so the two fill the parent without overlapping.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .fillMaxHeight(0.4f),
            verticalArrangement = Arrangement.Top,
        ) {
            // When the camera is granted, the card shows the enable-settings texts; otherwise it
            // shows the unable-to-continue texts.
            BottomSheetCard(
                title = stringResource(if (viewModel.cameraGranted.value) R.string.PERMISSION_ENABLE_SETTINGS_TITLE else R.string.PERMISSION_UNABLE_TO_CONTINUE_TITLE),
                instructions = stringResource(if (viewModel.cameraGranted.value) R.string.PERMISSION_ENABLE_SETTINGS_INSTRUCTION else R.string.PERMISSION_UNABLE_TO_CONTINUE_INSTRUCTION),
                instructionStep = InstructionStep.PERMISSION_DENIED,
                button = { CameraPermissionSettingsButton(viewModel, isFirstResumeAfterSettings, context)() },
                clickableText = { ClickableText(viewModel) },
            )
        }
    }
}
