/*
 * Provides the shared title and the top-level body for list-selection screens. ListSelectionView
 * reads a back-navigation flag from the current back stack entry. It passes that flag, with the
 * view model and the NavController, to RegionSelectionContent inside a padded ConstraintLayout.
 */
package ixvilix.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.ixvilix.docv.sdk.R
import ixvilix.capture.CountrySelectionBaseViewModel
import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette

/**
 * Emits two siblings into whatever layout calls it: the start-aligned title and a fixed 32-size
 * spacer. The caller's arrangement decides how they stack.
 */
@Composable
fun ListSelectionScreenTitle(text: String) {
    TextItem(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("Country selection title"),
        text = text,
        textStyle = AppTypographyHolder.TYPOGRAPHY.h3,
        color = ThemePalette.Palette13,
        textAlign = TextAlign.Start,
    )

    Spacer(
        modifier = Modifier.height(dimensionResource(R.dimen.size_32))
    )
}

@Composable
internal fun ListSelectionView(
    navController: NavController,
    viewModel: CountrySelectionBaseViewModel,
) {
    // The !! throws if the controller has no current entry. A missing key or a null value falls
    // back to false, so the screen is treated as reached by forward navigation.
    val isBackNavigation =
        navController.currentBackStackEntry!!.savedStateHandle.get<Boolean>("isBackNavigation") ?: false

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxHeight()
            .padding(
                bottom = dimensionResource(id = R.dimen.default_bottom_padding),
            ),
    ) {
        RegionSelectionContent(
            viewModel = viewModel,
            isBackNavigation = isBackNavigation,
            navController = navController
        )
    }
}
