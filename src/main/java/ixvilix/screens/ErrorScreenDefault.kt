/*
 * Wraps the parameterless ErrorScreen composable as a reusable composable lambda object.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class ErrorScreenDefault : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        ErrorScreen()
    }
}
