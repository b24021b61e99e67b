package ixvilix.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * A thin pass-through to Text. A null textAlign leaves alignment to the style, and the default
 * maxLines sets no line limit.
 */
@Composable
fun TextItem(
    modifier: Modifier,
    displayText: String,
    textStyle: TextStyle,
    color: Color,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(
        text = displayText,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        style = textStyle
    )
}
