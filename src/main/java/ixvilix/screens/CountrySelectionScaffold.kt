/*
 * Builds the country selection screen as a Material Scaffold, passing the stored scaffold state,
 * navigation controller and view model to the top bar and list content on each invoke.
 */
package ixvilix.screens

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.CountrySelectionViewModel

class CountrySelectionScaffold constructor(
    private val scaffoldState: ScaffoldState,
    private val navController: NavController,
    private val viewModel: CountrySelectionViewModel
) {
    @Composable
    operator fun invoke() {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { CountrySelectionTopBar(navController = navController)() },
            content = { CountrySelectionListContent(navController, viewModel)(it) }
        )
    }
}
