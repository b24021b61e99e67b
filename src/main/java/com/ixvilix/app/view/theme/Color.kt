/*
 * Theme colour constants for Compose, written as 0xAARRGGBB literals, each with a fully opaque
 * alpha byte.
 */
package com.ixvilix.app.view.theme

import androidx.compose.ui.graphics.Color

val blue_50 = Color(0xFFE6FBFF)
val blue_500 = Color(0xFF03A1C7)
val blue_600 = Color(0xFF017A98)
val blue_700 = Color(0xFF004759)
val gray_200 = Color(0xFFD8D8DC)
val gray_600 = Color(0xFF6C6C70)
val gray_1000 = Color(0xFF242426)
val orange_100 = Color(0xFFFF5722)
