/*
 * Handles a tap on one country search result by recording it, storing the pair as the view model's
 * selected country and hiding the soft keyboard.
 */
package ixvilix.components

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.ixvilix.docv.core.DocvCore
import ixvilix.capture.CountrySelectionBaseViewModel

internal class SelectResultAction(
    private val viewModel: CountrySelectionBaseViewModel,
    private val selectedResultPair: Pair<String, String>,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {

    /**
     * The user action is recorded before the selection changes.
     */
    override fun invoke() {
        // Only the pair's first element is recorded, together with the view model's type.
        DocvCore.instance.recordUserAction(viewModel.type, selectedResultPair.first)
        viewModel.selectedCountry.value = selectedResultPair
        // If no keyboard controller was given, this step is skipped.
        keyboardController?.hide()
    }
}
