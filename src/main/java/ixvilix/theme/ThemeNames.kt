/*
 * Top-level getters that read ThemePalette and AppTypographyHolder on every access, so each alias
 * always returns its source's current value.
 */
package ixvilix.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color

/*
 * The palette entries and the typography under the top-level names some screens import.
 */
val Palette06: Color
    get() = ThemePalette.Palette06

val Palette13: Color
    get() = ThemePalette.Palette13

/**
 * Without the rename, palette13 and Palette13 would both compile to getPalette13 and clash on the
 * JVM.
 */
@get:JvmName("getPalette13Lower")
val palette13: Color
    get() = ThemePalette.Palette13

val TYPOGRAPHY: Typography
    get() = AppTypographyHolder.TYPOGRAPHY

val AppTypography: Typography
    get() = AppTypographyHolder.TYPOGRAPHY
