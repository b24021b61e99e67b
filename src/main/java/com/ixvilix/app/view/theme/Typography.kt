/*
 * Builds the app's Material typography from six text styles on the platform default font, which
 * differ only in weight, size and line height.
 */
package com.ixvilix.app.view.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * FontWeight accepts any value from 1 to 1000, so 590 here and 510 below sit between the named
 * Medium (500) and SemiBold (600) weights.
 */
private val h1Style = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight(590),
    fontSize = 30.sp,
    lineHeight = 38.sp
)

private val h6Style = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight(510),
    fontSize = 18.sp,
    lineHeight = 28.sp
)

private val subtitle1Style = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Medium,
    fontSize = 14.sp,
    lineHeight = 24.sp
)

private val body1Style = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
    lineHeight = 24.sp
)

private val body2Style = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
    lineHeight = 20.sp
)

private val captionStyle = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Normal,
    fontSize = 12.sp,
    lineHeight = 18.sp
)

/**
 * Styles not passed here, such as h2 to h5, button and overline, keep the Material defaults.
 */
val ixvilixTypography =
    Typography(h1 = h1Style, h6 = h6Style, subtitle1 = subtitle1Style, body1 = body1Style, body2 = body2Style, caption = captionStyle)
