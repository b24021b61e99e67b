/*
 * Adapts ResponseResultScreen into a named function object. invoke forwards scope and entry
 * unchanged, so wrapping it adds no behaviour of its own.
 */
package ixvilix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The done destination's content ([ResponseResultScreen]) as the object ScreenLambdas wraps.
 */
internal object ResponseResultContent : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ResponseResultScreen(scope, entry)
    }
}
