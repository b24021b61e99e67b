/*
 * Assembles the capture-instruction screen as a Material Scaffold whose top bar and body share one
 * InstructionViewModel.
 */
package ixvilix.screens

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.InstructionViewModel

internal class CaptureInstructionScaffold(
    private val scaffoldState: ScaffoldState,
    private val showSpacer: Boolean,
    private val captureState: InstructionViewModel,
    private val navController: NavController
) {

    @Composable
    operator fun invoke() {
        // The wrappers are rebuilt and invoked inside each slot on recomposition; showSpacer and
        // navController reach only the top bar.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                CaptureInstructionTopBar(showSpacer, captureState, navController)()
            },
            content = { paddingValues ->
                CaptureInstructionContentLambda(captureState)(paddingValues)
            }
        )
    }
}
