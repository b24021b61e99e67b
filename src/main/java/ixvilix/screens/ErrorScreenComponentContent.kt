/*
 * Wraps ErrorScreenComponent as a composable function object bound to one ThemedSessionState, so
 * it can be passed wherever a no-argument composable lambda is expected.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ixvilix.capture.ThemedSessionState

internal class ErrorScreenComponentContent(private val repository: ThemedSessionState, private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Restart block that reruns ErrorScreenComponent.
        ErrorScreenComponent(repository)
    }
}
