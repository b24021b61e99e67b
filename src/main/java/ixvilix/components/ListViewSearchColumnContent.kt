/*
 * Captures a country-selection view model and a show-selected flag so that ListViewSearchColumn
 * can be passed as a parameterless composable slot.
 */
package ixvilix.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import ixvilix.capture.CountrySelectionBaseViewModel

/**
 * Composable content that renders ListViewSearchColumn with the given view model and showSelected
 * state.
 */
internal class ListViewSearchColumnContent(
    private val viewModel: CountrySelectionBaseViewModel,
    private val showSelected: Boolean,
    private val flags: Int,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        // Every invocation passes the same captured view model and flag.
        ListViewSearchColumn(viewModel, showSelected)
    }
}
