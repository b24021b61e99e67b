/*
 * Adapts the ready-to-submit view to a content slot that takes padding values, rendering it with
 * the stored view model and navigation controller on each invoke.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.ReadyToSubmitViewModel

class ReadyToSubmitPaddedContent constructor(
    private val navController: NavController,
    private val viewModelState: ReadyToSubmitViewModel
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        ReadyToSubmitView(viewModelState, navController)
    }
}
