package ixvilix.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController

internal class NavControllerContent(private val navController: NavController, private val changed: Int) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        // Setting bit 0 of the changed flags makes CountrySelectionScreen recompose instead of
        // skipping. updateChangedFlags adjusts the remaining bits.
        CountrySelectionScreen(
            navController,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
