/*
 * Builds a Material Scaffold from the given state, with both slots filled from the navigation
 * controller.
 */
package ixvilix.screens

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.JurisdictionSelectModel

@Composable
fun JurisdictionScaffold(
    scaffoldState: ScaffoldState,
    navController: NavController,
    viewModel: JurisdictionSelectModel,
) {
    // Each slot builds its content object and invokes it at once; the body object also receives
    // the Scaffold's content padding.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { JurisdictionListContent(navController)() },
        content = { JurisdictionBodyContent(navController, viewModel)(it) }
    )
}
