package ixvilix.components

import androidx.compose.runtime.Composable

/**
 * Icons of the search field.
 */
internal object SearchIcons {
    /** The close icon of the clear-search button. */
    val clear: @Composable () -> Unit = { CloseIconComposable() }
}
