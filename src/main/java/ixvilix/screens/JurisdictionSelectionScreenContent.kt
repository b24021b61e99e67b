/*
 * Holds a NavController and passes it by name to JurisdictionSelectionScreen each time invoke
 * composes, so one instance can be reused across recompositions.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Destination content that shows the jurisdiction selection screen driven by this controller.
 */
class JurisdictionSelectionScreenContent(private val navController: NavController) {
    @Composable
    operator fun invoke() {
        JurisdictionSelectionScreen(navController = navController)
    }
}
