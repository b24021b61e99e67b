/*
 * Holds a nav controller and a background color so that the back navigation top bar can be passed
 * around and invoked as composable content.
 */
package ixvilix.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

internal class BackNavigationBarContent(
    private val navController: NavController,
    private val background: Color
) {
    @Composable operator fun invoke() = BackNavigationTopAppBar(navController, background)
}
