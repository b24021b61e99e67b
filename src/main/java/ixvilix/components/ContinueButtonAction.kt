/*
 * Binds a view model and a navigation controller into a no-argument callback that calls
 * navigateNext with that controller.
 */
package ixvilix.components

import androidx.navigation.NavController
import ixvilix.capture.CountrySelectionBaseViewModel

internal class ContinueButtonAction(private val uiState: CountrySelectionBaseViewModel, private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        uiState.navigateNext(navController)
    }
}
