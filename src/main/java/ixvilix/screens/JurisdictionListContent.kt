package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import ixvilix.components.BackNavigationTopAppBar

internal class JurisdictionListContent(private val navController: NavController) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {

        // Top bar slot; back navigation goes through the navController given to this screen.
        BackNavigationTopAppBar(navController = navController)
    }
}
