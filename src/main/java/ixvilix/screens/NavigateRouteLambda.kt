/*
 * Route callback that navigates the held controller to whatever route string it receives.
 */
package ixvilix.screens

import androidx.navigation.NavController

class NavigateRouteLambda(
    private val navController: NavController,
) : (String) -> Unit {
    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
