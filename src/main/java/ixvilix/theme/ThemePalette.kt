/*
 * Holds the app's fixed colors as Compose Color values built from packed ARGB numbers. Screens
 * read them directly or through the top-level aliases. Palette06 also has a lower-case property
 * that simply returns the same value.
 */
package ixvilix.theme

import androidx.compose.ui.graphics.Color

object ThemePalette {
    /**
     * Color reads the long as packed 0xAARRGGBB; any value below 4278190080 (0xFF000000) is not
     * fully opaque.
     */
    val Palette01 = Color(4278208345L)
    val Palette02 = Color(4294967295L)
    val Palette03 = Color(4292997355L)
    val Palette04 = Color(4282229624L)
    val Palette05 = Color(4294965215L)
    val Palette06 = Color(4293651440L)
    val Palette07 = Color(4292401372L)
    val Palette08 = Color(4290559168L)
    val Palette09 = Color(4289638066L)
    val Palette10 = Color(4287532691L)
    val Palette11 = Color(4285295728L)
    val Palette12 = Color(4283716694L)
    val Palette13 = Color(4280558630L)
    /**
     * The single translucent entry: 1342177280 is 0x50000000, alpha 0x50 with zero color channels.
     */
    val Palette14 = Color(1342177280)
    val Palette15 = Color(4294831615L)
    val Palette16 = Color(4293327871L)
    val Palette17 = Color(4278428103L)

    /**
     * Only Palette06 has a lower-case alias.
     */
    val palette06: Color
        /**
         * The rename is needed because palette06 and Palette06 would otherwise both produce a JVM
         * getter called getPalette06.
         */
        @JvmName("getPalette06Lower")
        get() = Palette06
}
