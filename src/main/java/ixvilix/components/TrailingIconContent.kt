/*
 * Supplies the search field's trailing icon: a clear button, shown only while text is present,
 * whose click runs a ClearSearchAction over the same two states.
 */
package ixvilix.components

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue

internal class TrailingIconContent(
  private val textState: MutableState<TextFieldValue>,
  private val searchActiveState: MutableState<Boolean>,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // The clear button is only shown while there is text to clear.
    if (textState.value.text.length > 0) {
      // Keyed on both state objects, so the handler is reused across recompositions and rebuilt
      // only when a different state is passed in.
      val onClearAction = remember(textState, searchActiveState) {
        ClearSearchAction(textState, searchActiveState)
      }
      IconButton(
        onClick = onClearAction,
        modifier = Modifier.testTag("Trailing icon"),
        content = SearchIcons.clear,
      )
    }
  }
}
