/*
 * Places FullScreenCameraContent inside a Material Scaffold that is driven by the caller's
 * ScaffoldState. The caller keeps that state and can use it, for example to show snackbars.
 */
package ixvilix.camera

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import ixvilix.capture.CaptureViewModel
import ixvilix.effects.CaptureUiType
import ixvilix.feedback3.CaptureController

@Composable
fun FullScreenCameraScaffold(
    scaffoldState: ScaffoldState,
    cameraState: CaptureController,
    config: CaptureUiType,
    viewModel: CaptureViewModel
) {
    // The scaffold's inner padding is passed on as paddingValues.
    Scaffold(
        scaffoldState = scaffoldState
    ) { innerPadding ->
        FullScreenCameraContent(
            paddingValues = innerPadding,
            cameraState = cameraState,
            config = config,
            viewModel = viewModel
        )
    }
}
