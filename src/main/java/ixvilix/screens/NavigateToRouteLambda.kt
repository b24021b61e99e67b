/*
 * Navigates the held NavController to whatever route string it is invoked with.
 */
package ixvilix.screens

import androidx.navigation.NavController

class NavigateToRouteLambda(private val navController: NavController) : Function1<String, Unit> {
    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
