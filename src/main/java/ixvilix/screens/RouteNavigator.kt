/*
 * Wraps a NavController as a function that navigates to any route string passed in.
 */
package ixvilix.screens

import androidx.navigation.NavController

class RouteNavigator(
    private val navController: NavController
) : (String) -> Unit {
    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
