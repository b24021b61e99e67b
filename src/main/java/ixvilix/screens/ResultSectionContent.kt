/*
 * Renders one result row as a composable lambda: RowItemView receives the label as its test tag,
 * along with the capture type and the ReadyToSubmitViewModel.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ixvilix.capture.ReadyToSubmitViewModel
import ixvilix.effects.CaptureUiType

internal class ResultSectionContent(private val label: String, private val item: CaptureUiType, private val viewModel: ReadyToSubmitViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        RowItemView(testTag = label, captureUiType = item, viewModel = viewModel)
    }
}
