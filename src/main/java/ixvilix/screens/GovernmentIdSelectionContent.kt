package ixvilix.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import ixvilix.components.BackNavigationTopAppBar

internal class GovernmentIdSelectionContent(private val navController: NavController) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i2: Int) {
        // Supplies only the back-navigation top bar. The composer and flags are not used.
        BackNavigationTopAppBar(
            navController
        )
    }
}
