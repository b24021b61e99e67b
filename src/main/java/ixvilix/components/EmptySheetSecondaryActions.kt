/*
 * One object serves every caller, so passing it adds no new lambda per sheet.
 */
package ixvilix.components

import androidx.compose.runtime.Composable

/**
 * Empty composable content for the secondary actions of a bottom sheet card.
 */
internal object EmptySheetSecondaryActions :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
    }
}
