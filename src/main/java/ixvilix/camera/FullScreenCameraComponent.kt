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
     * The ColumnScope receiver restricts this to a Column. It renders the error sheet from
     * errorSheetState.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        BottomErrorSheetView(
            navController,
            viewModel.errorSheetState
        )
    }
}
