/*
 * Wraps ReadyToSubmitView as a no-argument composable lambda, binding the ReadyToSubmitViewModel
 * and NavController that it receives.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import ixvilix.capture.ReadyToSubmitViewModel

internal class ResultScreenContent(private val viewModel: ReadyToSubmitViewModel, private val navController: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        ReadyToSubmitView(readyToSubmitViewModel = viewModel, navController = navController)
    }
}
