/*
 * Holds a navigation controller and a view model so that ListSelectionView can be called later by
 * invoking this object in composition.
 */
package ixvilix.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.CountrySelectionBaseViewModel

internal class RegionSelectionWrapper(private val navController: NavController, private val uiState: CountrySelectionBaseViewModel) {
    @Composable
    operator fun invoke() {
        ListSelectionView(navController, uiState)
    }
}
