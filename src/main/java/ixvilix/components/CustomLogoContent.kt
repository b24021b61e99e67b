/*
 * Captures a modifier and a logo drawable id so that CustomLogo can be passed around and invoked
 * later as content.
 */
package ixvilix.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CustomLogoContent(
    private val modifier: Modifier,
    @DrawableRes private val logoRes: Int
) {
    @Composable operator fun invoke() = CustomLogo(modifier, logoRes)
}
