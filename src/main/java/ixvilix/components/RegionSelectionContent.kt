/*
 * Builds the region selection body from three constrained columns: a title at the top, the search
 * list between the title and the button, and a continue button at the bottom. The button calls the
 * view model's navigateNext when clicked. Whether it is enabled comes from the view model's
 * selected country.
 */
package ixvilix.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import com.ixvilix.docv.sdk.R
import ixvilix.capture.CountrySelectionBaseViewModel

/**
 * Lays out the title, the searchable region list and the continue button in a constraint layout
 * scope; on a back navigation the list shows the region chosen before.
 */
@Composable
internal fun ConstraintLayoutScope.RegionSelectionContent(
    viewModel: CountrySelectionBaseViewModel,
    isBackNavigation: Boolean,
    navController: NavController
) {
        // The title, the list and the button all read from this one view model.
        val uiState = viewModel
        run {
            // The list's constraint refers to the other two references, so all three must come
            // from this single call.
            val (topTitleReference, countryListReference, nextButtonReference) = createRefs()
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.size_24))
                    .constrainAs(topTitleReference, TopStretchConstraint)
            ) {
                // The view model supplies the title as a string resource id.
                ListSelectionScreenTitle(stringResource(uiState.getTitleResId()))
            }
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.size_16))
                    .constrainAs(
                        countryListReference,
                        // The list fills the space between the title and the continue button
                        remember(topTitleReference, nextButtonReference) {
                            // Because this is keyed on both references, the same constraint
                            // instance is kept across recompositions while they stay equal. The
                            // top and bottom constraints are singleton objects, so they need no
                            // remember.
                            BetweenReferencesConstraint(topTitleReference, nextButtonReference)
                        }
                    )
            ) {
                ListViewSearchColumn(uiState, isBackNavigation)
            }
            // A fixed resource height and the bottom-start anchoring keep the button at the bottom
            // of the layout.
            Column(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.button_height))
                    .padding(horizontal = dimensionResource(id = R.dimen.size_24))
                    .constrainAs(nextButtonReference, BottomStartConstraint)
            ) {
                // The button is enabled only when the second component of the selected country
                // value is non-empty.
                ButtonWithCornerRadius(
                    ContinueButtonAction(uiState, navController),
                    uiState.type,
                    R.string.CONTINUE_BUTTON,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .testTag("Region selection continue button"),
                    enabled = uiState.selectedCountry.value.second.isNotEmpty()
                )
            }
        }
}
