package ixvilix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The error destination's content ([StartupScreenComposable]) as the object ScreenLambdas wraps.
 */
internal object ScreenContentB : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        StartupScreenComposable(scope, entry)
    }
}
