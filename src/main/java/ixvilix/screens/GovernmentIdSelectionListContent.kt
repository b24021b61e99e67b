/*
 * Supplies a composable body that takes the scaffold's padding values and draws ListSelectionView
 * with the stored NavController and DocumentTypeSelectModel.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.DocumentTypeSelectModel
import ixvilix.components.ListSelectionView

class GovernmentIdSelectionListContent(
    private val navController: NavController,
    private val viewModel: DocumentTypeSelectModel
) {

    /**
     * Body slot of the government ID selection scaffold; shows the document type list backed by
     * this view model.
     */
    @Composable
    operator fun invoke(values: PaddingValues) {
            ListSelectionView(navController, viewModel)
    }
}
