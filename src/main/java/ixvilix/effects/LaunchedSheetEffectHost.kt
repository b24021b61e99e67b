/*
 * Shows a modal bottom sheet while the feedback sending flag is true and hides it otherwise.
 */
package ixvilix.effects

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ixvilix.feedback.FeedbackState

object LaunchedSheetEffectHost {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun showLaunchedSheetEffect(bottomSheetState: ModalBottomSheetState) {

        // Keying on the flag relaunches the effect whenever it flips, cancelling an unfinished
        // show or hide.
        LaunchedEffect(FeedbackState.sending.value) {
            if (FeedbackState.sending.value) {
                bottomSheetState.show()
            } else {
                bottomSheetState.hide()
            }
        }
    }

}
