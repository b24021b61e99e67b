/*
 * Every destination calls this first, so they all share one back-press rule.
 */
package ixvilix.navigation

import androidx.compose.runtime.Composable

/**
 * Runs at every destination before its screen: while a screen of the flow is shown, the system
 * back press is intercepted.
 */
@Composable
internal fun PrepareScreen() {
    NavigationHandler.handleBackPress()
}
