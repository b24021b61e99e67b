/*
 * Callable content slot that composes CountrySelectionScreen with the stored NavController, so a
 * caller can hand over a ready-made screen lambda.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

internal class CountrySelectionScreenContent(private val navController: NavController, private val changed: Int) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        CountrySelectionScreen(
            navController
        )
    }
}
