/*
 * Supplies button row content as an object that acts as a composable lambda over RowScope, drawing
 * one centered h6 label that wraps only its own size.
 */
package ixvilix.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette

internal class ButtonLabelContent(
    private val text: String,
    private val enabled: Boolean,
    private val contentColor: Color
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // The scope parameter is not used, and the label falls back to Palette12 whenever enabled
        // is false, whatever contentColor was given.
        TextItem(
            Modifier
                .wrapContentSize(),
            text = text,
            style = AppTypographyHolder.TYPOGRAPHY.h6,
            color = if (enabled) contentColor else ThemePalette.Palette12,
            textAlign = TextAlign.Center
        )
    }
}
