/*
 * Wraps the ready-to-submit screen in a Material Scaffold bound to the given scaffold state.
 */
package ixvilix.screens

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import ixvilix.capture.ReadyToSubmitViewModel

internal class ReadyToSubmitContent(private val scaffoldState: ScaffoldState,
                                    private val uiState: ReadyToSubmitViewModel,
                                    private val navController: NavController) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Builds ReadyToSubmitPaddedContent from the controller and view model, then invokes it
        // with the scaffold's inner padding so the content is offset by the space the scaffold
        // reserves.
        Scaffold(
            scaffoldState = scaffoldState
        ) { innerPadding ->
            ReadyToSubmitPaddedContent(
                navController,
                uiState
            )(innerPadding)
        }
    }
}
