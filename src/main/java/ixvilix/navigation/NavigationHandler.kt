/*
 * Sets up the app's navigation host and blocks the system back press. handleNavigation creates the
 * controller, starts at the landing route and lets NavGraphSetup fill the graph.
 */
package ixvilix.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

object NavigationHandler {

    /**
     * Composable that intercepts system back presses while it is in composition.
     */
    @Composable
    fun handleBackPress() {
        // Back is always intercepted here and does nothing; screens go back through their own
        // back bar.
        BackHandler(true, NoOpUnitFunction)
    }

    /**
     * Must be called from a composable that stays in composition for the whole flow, because the
     * remembered controller and its back stack are lost if it leaves.
     */
    @Composable
    fun handleNavigation() {
        // The controller is remembered, so it survives recomposition and keeps the back stack.
        val navController = rememberNavController()
        // The start route must equal BiometricPolicyLandingScreen's route string, or NavHost
        // finds no start destination.
        NavHost(navController, "biometric_policy_landing_screen") {
            // Inside the NavHost block, this is the NavGraphBuilder. It is passed on together with
            // the same controller the host uses.
            NavGraphSetup.buildGraph(this, navController)
        }
    }
}
