package ixvilix.camera

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.CaptureViewModel
import ixvilix.components.BottomErrorSheetView

class FullScreenCameraComponent(
    private val navController: NavController,
    private val viewModel: CaptureViewModel
) {
    /**
     * The ColumnScope receiver restricts this to a Column. It renders the error sheet for the view
     * model's step.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        BottomErrorSheetView(
            navController,
            viewModel.stepType
        )
    }
}

/** The bottom sheet of the full-screen camera: the error sheet of [FullScreenCameraComponent]. */
@Composable
fun ColumnScope.FullScreenCameraSheet(navController: NavController, viewModel: CaptureViewModel) =
    with(FullScreenCameraComponent(navController, viewModel)) { invoke() }
