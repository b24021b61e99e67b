/*
 * Supplies the body of the country selection scaffold as a callable that takes the scaffold's
 * padding values. The list view gets the stored NavController and CountrySelectionViewModel, so
 * one instance carries both for as long as the slot is used.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.CountrySelectionViewModel
import ixvilix.components.ListSelectionView

/**
 * Scaffold content slot for country selection, drawing the selection list with the same controller
 * and view model.
 */
class CountrySelectionListContent constructor(
    private val navController: NavController,
    private val viewModel: CountrySelectionViewModel
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        ListSelectionView(navController, viewModel)
    }
}
