/*
 * Builds the camera-denied screen as a Material Scaffold driven by the given ScaffoldState.
 */
package ixvilix.screens

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

internal class CameraDeniedScaffold(private val scaffoldState: ScaffoldState, private val navController: NavController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // A new CameraDeniedBodyContent is built each time the content slot composes, and is
        // invoked with the Scaffold's inner padding, which it ignores.
        Scaffold(scaffoldState =  scaffoldState, content = { CameraDeniedBodyContent(navController = navController)(it) })
    }
}
