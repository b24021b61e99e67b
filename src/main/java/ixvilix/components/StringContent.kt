/*
 * Wraps a title string so that ListSelectionScreenTitle can be invoked as content.
 */
package ixvilix.components

import androidx.compose.runtime.Composable

class StringContent(private val text: String) {
    @Composable operator fun invoke() = ListSelectionScreenTitle(text)
}
