/*
 * Lets a caller keep a NavController and later compose the document selection screen as a
 * composable with no arguments, which it does through the lower-case alias.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

internal class DocumentSelectionScreenContent(private val navController: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // Content slot that hosts the document selection screen with the caller's navController.
        documentSelectionScreen(navController = navController)
    }
}
