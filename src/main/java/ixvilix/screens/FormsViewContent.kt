/*
 * Holds a NavController so formsView can be passed anywhere a no-argument composable lambda is
 * expected.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Composable content rendering formsView with the given controller.
 */
class FormsViewContent(
    private val navController: NavController,
    private val changedFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        formsView(navController)
    }
}
