package ixvilix.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import ixvilix.capture.CountrySelectionBaseViewModel

/**
 * Composable content that renders ListViewSearchColumn with the given view model and expanded
 * state.
 */
internal class ListViewSearchColumnContent(
    private val viewModel: CountrySelectionBaseViewModel,
    private val expanded: Boolean,
    private val flags: Int,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        ListViewSearchColumn(viewModel, expanded)
    }
}
