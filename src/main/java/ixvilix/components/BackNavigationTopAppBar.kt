/*
 * Draws a full-width back bar with an arrow icon and a localized back label inside a clickable
 * row. A click runs BackNavigationLambda, which records the step cancellation and pops the nav
 * stack. The outer row supplies the background color, which is transparent by default, and aligns
 * the clickable area to the start. Padding comes after clickable in the chain, so the 16-unit
 * margin counts as part of the touch target.
 */
package ixvilix.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController

import com.ixvilix.docv.sdk.R

import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette

@Composable
internal fun BackNavigationTopAppBar(
    navController: NavController,
    background: Color = Color.Transparent
) {
    // A new instance is created on each recomposition, and it holds nothing but the controller.
    val action = BackNavigationLambda(navController)
    Row(
        modifier = Modifier
            .background(background)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .clickable { action() }
                .padding(
                    horizontal = dimensionResource(R.dimen.size_16),
                    vertical = dimensionResource(R.dimen.size_16)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = "Back"
            )
            // The label uses the theme's body1 style and Palette13 color, and sits 8 units after
            // the icon.
            TextItem(
                Modifier.padding(start = dimensionResource(R.dimen.size_8)),
                stringResource(R.string.BACK_BUTTON),
                AppTypographyHolder.TYPOGRAPHY.body1,
                ThemePalette.Palette13,
                TextAlign.Start,
            )
        }
    }
}
