/*
 * Adapts a route callback by navigating the captured NavController to each received route.
 */
package ixvilix.screens

import androidx.navigation.NavController

internal class NavigateLambda(private val navController: NavController) : Function1<String, Unit> {
    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
