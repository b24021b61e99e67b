/*
 * Text field change handler that stores the full field value, keeping cursor and selection, and
 * passes only its plain text to the view model's search query.
 */
package ixvilix.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ixvilix.capture.CountrySelectionBaseViewModel

internal class SearchTextChangeHandler(
  private val textFieldState: MutableState<TextFieldValue>,
  private val viewModel: CountrySelectionBaseViewModel,
) : Function1<TextFieldValue, Unit> {

  override fun invoke(value: TextFieldValue) {
    textFieldState.value = value
    viewModel.searchQuery.value = value.text
  }
}
