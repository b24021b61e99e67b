/*
 * Packs a NavController and a step into an object whose composable invoke draws
 * BottomErrorSheetView, so it must be called inside a composition.
 */
package ixvilix.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.api.StepType

/**
 * Composable wrapper that shows the connection error sheet for the given step.
 */
internal class BottomErrorSheetContent(private val navController: NavController, private val step: StepType) {
    @Composable
    operator fun invoke() {
        BottomErrorSheetView(navController, step)
    }
}
