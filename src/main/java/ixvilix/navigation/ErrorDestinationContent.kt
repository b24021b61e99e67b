/*
 * Adapts the ErrorDestination lambda into a named function object. invoke passes scope as the
 * lambda's receiver and entry as its argument, so PrepareScreen and ErrorScreen run exactly as in
 * the lambda.
 */
package ixvilix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The error destination's content ([ErrorDestination]) as the object ScreenLambdas wraps.
 */
internal object ErrorDestinationContent : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ErrorDestination(scope, entry)
    }
}
