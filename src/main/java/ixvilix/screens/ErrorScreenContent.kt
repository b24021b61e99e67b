/*
 * Adapts ErrorScreenComponent into a PaddingValues content lambda, passing the stored
 * ThemedSessionState as the component's view model.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ixvilix.capture.ThemedSessionState

internal class ErrorScreenContent(private val content: ThemedSessionState) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {

        // The padding values are not forwarded to the component.
        ErrorScreenComponent(errorScreenVm = content)
    }
}
