/*
 * Renders a searchable country list. Country codes from the view model are turned into localized
 * display names through string resources, sorted by name, and filtered by the text in textState as
 * the user types. SearchTextFieldContent receives textState and isEmptyList, which the list and
 * the empty-message branch read when recomposing. When showSelected is set and the query is empty,
 * a header above the list shows the currently selected country with a check mark. Tapping a row
 * hides the keyboard and runs SelectResultAction with the chosen code and name pair.
 */
package ixvilix.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import com.ixvilix.docv.sdk.R
import ixvilix.cache.Resolver
import ixvilix.capture.CountrySelectionBaseViewModel
import ixvilix.logging.LogStore
import ixvilix.logging.error
import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette

/**
 * Composable function that represents the search view with a list of countries.
 * Just a ListView with search functionality.
 *
 * @param viewModel The ViewModel containing data and logic for the component.
 * @param showSelected Determines if the selected country is shown while the search text is empty.
 */
@Composable
internal fun ListViewSearchColumn(viewModel: CountrySelectionBaseViewModel, showSelected: Boolean) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Holds the current state for the input text.
    val textState = remember { mutableStateOf(TextFieldValue(viewModel.searchQuery.value)) }
    // Shared flag that is also handed to SearchTextFieldContent. It is rewritten each time the
    // lazy list content is built, and the empty-list message at the bottom of the column reads it.
    val isEmptyList = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Populates countryCodeArray from the ViewModel.
    val countryCodeArray = viewModel.getCountries()
        .map { countryCode ->
            val countryCodeResId = context.resources.getIdentifier(
                countryCode,
                "string",
                context.packageName
            )
            // getIdentifier returns 0 when no string resource has that name. The code is then
            // logged and reused as its own display name, so the row still appears; a code "XX"
            // with no resource becomes the pair ("XX", "XX").
            if (countryCodeResId == 0) {
                // The message object is remembered under the country code, so the same instance is
                // reused for that code on later recompositions.
                Resolver.resolve(LogStore::class).error(remember(countryCode) { StringNotFoundMessage(countryCode) })
                countryCode to countryCode
            } else {
                // stringResource can be called inside map because the mapping runs directly in the
                // composable body.
                countryCode to stringResource(countryCodeResId)
            }
        }
        .sortedBy {
            // Sorting uses the localized name rather than the code, so the order follows the shown
            // language; ("DE", "Germany") and ("AT", "Austria") come out with Austria first.
            it.second
        }
    // Search results currently shown in the list.
    var filteredCountries: List<Pair<String, String>>

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ThemePalette.Palette06,
                backgroundColor = ThemePalette.Palette06
            )
        ) {
            // Display the search field.
            SearchTextFieldContent(textState, viewModel, isEmptyList)()
        }
        Spacer(Modifier.height(dimensionResource(id = R.dimen.size_8)))
        // The header needs both conditions, so typing a single character hides it and leaves the
        // space to the results.
        if (showSelected && textState.value.text.isEmpty()) {
            // Display the selected country.
            Column(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(
                        id = R.dimen.size_24
                    ), vertical = dimensionResource(id = R.dimen.size_16)
                ),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(id = R.string.YOU_HAVE_SELECTED),
                    color = ThemePalette.Palette10,
                    fontWeight = FontWeight(590),
                    style = AppTypographyHolder.TYPOGRAPHY.caption,
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The second element of the selected pair is the display name, the same value
                    // the list rows show.
                    Text(
                        text = viewModel.selectedCountry.value.second,
                        modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.size_16))
                    )
                    Spacer(Modifier.weight(1f))
                    Image(
                        painter = painterResource(id = R.drawable.ic_check_mark),
                        contentDescription = "Checkmark icon",
                        modifier = Modifier.testTag("Checkmark icon").width(dimensionResource(R.dimen.size_11)).height(dimensionResource(R.dimen.size_21))
                    )
                }

                Spacer(Modifier.height(dimensionResource(id = R.dimen.size_16)))

                Text(
                    text = stringResource(id = viewModel.getSupportedCountriesResId()),
                    color = ThemePalette.Palette10,
                    fontWeight = FontWeight(590),
                    style = AppTypographyHolder.TYPOGRAPHY.caption
                )

            }
        }
        // Display the list of search results.

        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            val searchedText = textState.value.text
            // An empty query shows every country. Otherwise a case-insensitive substring test runs
            // on the display name only, never the code: "ger" matches both "Germany" and
            // "Algeria", while "de" does not match Germany through its code.
            filteredCountries = if (searchedText.isEmpty()) {
                countryCodeArray
            } else {
                countryCodeArray.filter { it.second.contains(searchedText, ignoreCase = true) }
            }
            // This is updated while the list content is built, so the message below reflects the
            // filter from this pass.
            isEmptyList.value = filteredCountries.isEmpty()
            items(filteredCountries) { country ->
                Text(
                    text = country.second,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The keyboard is hidden before the select action runs, and the
                            // controller is passed on as well. It can be null, hence the safe
                            // call.
                            keyboardController?.hide()
                            SelectResultAction(viewModel, country, keyboardController)()
                        }
                        .padding(
                            horizontal = dimensionResource(R.dimen.size_24),
                            vertical = dimensionResource(R.dimen.size_16)
                        )
                )
            }
        }
        // Shown under the list when the current filter leaves no rows, using the view model's
        // message resource.
        if (isEmptyList.value) {
            Text(
                text = stringResource(viewModel.getEmptyListMessageResId()),
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.size_24))
            )
        }
    }
}
