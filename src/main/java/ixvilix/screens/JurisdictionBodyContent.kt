/*
 * Provides a Scaffold body for jurisdiction selection as a composable PaddingValues lambda that
 * renders ListSelectionView.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import ixvilix.capture.JurisdictionSelectModel
import ixvilix.components.ListSelectionView

internal class JurisdictionBodyContent(private val navController: NavController, private val viewModel: JurisdictionSelectModel) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {

        // The Scaffold's padding is not applied; the list gets the stored NavController and
        // JurisdictionSelectModel unchanged.
        ListSelectionView(navController = navController, viewModel = viewModel)
    }
}
