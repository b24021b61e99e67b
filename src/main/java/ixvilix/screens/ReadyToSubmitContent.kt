package ixvilix.screens

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import ixvilix.capture.CaptureViewModel2

internal class ReadyToSubmitContent(private val scaffoldState: ScaffoldState,
                                    private val uiState: CaptureViewModel2,
                                    private val navController: NavController) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        // Passing scaffoldState shares one snackbar host and drawer state with callers.
        // innerPadding is not forwarded to the content.
        Scaffold(
            scaffoldState = scaffoldState
        ) { innerPadding ->
            ReadyToSubmitPaddedContent(
                uiState,
                navController
            )
        }
    }
}
