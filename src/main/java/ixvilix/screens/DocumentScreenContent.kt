/*
 * Holds a NavController and renders mainView with it when invoked as a composable.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class DocumentScreenContent(private val navController: NavController) {
    @Composable
    operator fun invoke()
    {
        mainView(navController)
    }
}
