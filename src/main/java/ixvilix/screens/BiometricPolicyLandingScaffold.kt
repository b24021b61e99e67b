/*
 * Lays out the biometric screen inside a Material Scaffold that uses the given state, as an object
 * usable wherever a composable lambda is expected.
 */
package ixvilix.screens

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class BiometricPolicyLandingScaffold(
    private val scaffoldState: ScaffoldState,
    private val navController: NavController
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Scaffold(scaffoldState = scaffoldState) {
            BiometricScreenView(navController)
        }
    }
}
