/*
 * Holds one shared composable lambda that delegates to NavigationHandler.handleNavigation.
 */
package ixvilix.compose

import androidx.compose.runtime.Composable
import ixvilix.navigation.NavigationHandler

internal object VerificationContentLambda {

    @JvmField
    val instance: @Composable () -> Unit = { NavigationHandler.handleNavigation() }
}
