/*
 * Draws a Done button on the camera permission screen once the model reports the camera as
 * granted. Until then, a spacer holds its space.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixvilix.docv.sdk.R
import ixvilix.capture.CameraPermissionDeniedViewModel

@Composable
fun ClickableText(viewModel: CameraPermissionDeniedViewModel) {
    // Done only appears once the camera is granted; otherwise a spacer of the same size_20 height
    // keeps the layout from shifting.
    if (viewModel.cameraGranted.value) {
        // The click runs CancelCameraPermissionAction with this model. Zero content padding lets
        // the label fit the fixed size_20 height, and wrapContentWidth keeps the button as narrow
        // as its text.
        TextButton(
            onClick = CancelCameraPermissionAction(viewModel), modifier = Modifier
                .height(height = dimensionResource(R.dimen.size_20))
                .wrapContentWidth()
                .testTag("Cancel button"), contentPadding = PaddingValues(0.dp)
        ) {
            Text(stringResource(id = R.string.done))
        }
    }else{
        Spacer(Modifier.height(height= dimensionResource(id = R.dimen.size_20)))
    }
}
