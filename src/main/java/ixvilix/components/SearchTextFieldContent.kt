/*
 * Draws the single-line country search field as a composable lambda object built around three
 * shared holders. Each edit goes to a SearchTextChangeHandler built from the query state and view
 * model. The placeholder is built from the view model, and the trailing icon gets both the query
 * and search states. The field reads queryState.value, so replacing that value elsewhere redraws
 * the field with the new text.
 */
package ixvilix.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import com.ixvilix.docv.sdk.R
import ixvilix.capture.CountrySelectionBaseViewModel
import ixvilix.theme.ThemePalette

/**
 * queryState holds both the text and the selection shown in the field. searchState is not read
 * here; it is only passed on to the trailing icon.
 */
internal class SearchTextFieldContent(
    private val queryState: MutableState<TextFieldValue>,
    private val viewModel: CountrySelectionBaseViewModel,
    private val searchState: MutableState<Boolean>
) : @Composable () -> Unit {

    /**
     * The opt-in is needed because ExposedDropdownMenuDefaults.textFieldColors belongs to the
     * experimental material API.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        // The change handler is remembered with queryState and viewModel as keys. The same
        // instance is reused across recompositions, and a new one is built only when one of those
        // objects is replaced. All three indicator colors are transparent, so the rounded border
        // from the modifier is the field's only outline. The test tag lets UI tests find the field
        // by that exact string.
        TextField(
            queryState.value,
            remember(queryState, viewModel) { SearchTextChangeHandler(queryState, viewModel) },
            Modifier
                .testTag("Country search field")
                .padding(
                    horizontal = dimensionResource(R.dimen.size_24),
                )
                .fillMaxWidth()
                .border(
                    dimensionResource(R.dimen.size_1),
                    ThemePalette.Palette07,
                    RoundedCornerShape(dimensionResource(R.dimen.size_8)),
                ),
            placeholder = { PlaceholderTextContent(viewModel)() },
            trailingIcon = { TrailingIconContent(queryState, searchState)() },
            singleLine = true,
            colors = ExposedDropdownMenuDefaults.textFieldColors(
                textColor = ThemePalette.Palette13,
                disabledTextColor = ThemePalette.Palette07,
                backgroundColor = Color.White,
                cursorColor = ThemePalette.Palette06,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                trailingIconColor = ThemePalette.Palette08,
                focusedTrailingIconColor = ThemePalette.Palette08,
            )
        )
    }
}
