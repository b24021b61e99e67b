/*
 * Click handler that empties the search field's text and marks search inactive, writing both
 * shared states so their readers recompose.
 */
package ixvilix.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ClearSearchAction(
  private val textState: MutableState<TextFieldValue>,
  private val searchActiveState: MutableState<Boolean>,
) : Function0<Unit> {

  override fun invoke() {
    textState.value = TextFieldValue(text = "")
    searchActiveState.value = false
  }
}
