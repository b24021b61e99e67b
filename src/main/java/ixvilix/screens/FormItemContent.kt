/*
 * Holds a modifier, a text and an index so formItemView can be drawn later through a no-argument
 * invoke.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable wrapper that renders one form item with a fixed modifier, text and index.
 */
class FormItemContent(
    private val modifier: Modifier,
    private val str: String,
    private val idx: Int
) {
    @Composable
    operator fun invoke() {
        // str is passed as the title and idx as the id.
        formItemView(modifier = modifier, title = str, id = idx)
    }
}
