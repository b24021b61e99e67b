package ixvilix.components

import androidx.compose.material.LocalTextStyle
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

/**
 * TextItem under the other argument names its callers use (text or title or stringRes; style,
 * textStyle, typography or font; color, palette, paletteItem or textColor; textAlign, align or
 * alignment). Each alias defaults to the one before it, so whichever name a caller passes is the
 * one shown.
 */
@Composable
fun TextItem(
    modifier: Modifier = Modifier,
    text: String = "",
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    title: String = text,
    stringRes: String = title,
    textStyle: TextStyle = style,
    typography: TextStyle = textStyle,
    font: TextStyle = typography,
    palette: Color = color,
    paletteItem: Color = palette,
    textColor: Color = paletteItem,
    align: TextAlign? = textAlign,
    alignment: TextAlign? = align,
) {
    TextItem(
        modifier = modifier,
        displayText = stringRes,
        textStyle = font,
        color = textColor,
        textAlign = alignment,
        maxLines = maxLines
    )
}
