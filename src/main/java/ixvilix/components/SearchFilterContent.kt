/*
 * Builds the body of a searchable lazy list of string pairs, showing each pair's second value as a
 * clickable row with a check mark on the view model's selected entry and a thin divider between
 * rows. When invoked with a LazyListScope, it first stores the visible list in the shared holder
 * and may update the empty flag, then emits the rows from that list. The visible list must be
 * stored before rows are emitted, because each divider reads the holder's last index. Clicking a
 * row passes its pair to SelectResultAction together with the view model and keyboard controller.
 */
package ixvilix.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.ixvilix.docv.sdk.R
import java.util.Locale
import kotlin.jvm.internal.Ref
import ixvilix.capture.CountrySelectionBaseViewModel
import ixvilix.theme.ThemePalette

/**
 * Usable wherever a LazyListScope lambda is expected, since it implements that function type; the
 * holder's content is replaced on every invocation.
 */
internal class SearchFilterContent(
    private val filteredHolder: Ref.ObjectRef<List<Pair<String, String>>>,
    private val queryState: MutableState<TextFieldValue>,
    private val items: List<Pair<String, String>>,
    private val emptyState: MutableState<Boolean>,
    private val viewModel: CountrySelectionBaseViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val index: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Resets to the full list first, so an empty query shows every item; in that case
        // emptyState is not touched and keeps its previous value.
        filteredHolder.element = items
        if (queryState.value.text.isNotEmpty()) {
            // Case-insensitive match against the trimmed query with collapsed whitespace
            val filteredItems =
                items.filter {
                    // Only the pair's second value is searched, as a substring; for example, the
                    // query "  united   states " becomes "united states", which matches "United
                    // States of America".
                    it.second.lowercase(Locale.getDefault())
                        .contains(
                            queryState.value.text
                                .trim()
                                .replace("\\s+".toRegex(), " ")
                                .lowercase(Locale.getDefault()),
                        )
                }
            filteredHolder.element = filteredItems
            // The empty flag is set from the filtered result, so a query with no matches sets it
            // to true and any match sets it to false.
            emptyState.value = filteredHolder.element.isEmpty()
        }

        // Rows come from the holder rather than from items, so only the filtered entries appear;
        // the lambda's index shadows the constructor's index.
        lazyListScope.itemsIndexed(items = filteredHolder.element) { index, item ->
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick =
                                remember(viewModel, item, keyboardController) {
                                    // The action is remembered per view model, item and
                                    // controller, so recomposition reuses it instead of creating a
                                    // new one.
                                    SelectResultAction(viewModel, item, keyboardController)
                                },
                        ),

                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier =
                        Modifier.padding(
                            horizontal = dimensionResource(id = R.dimen.size_24),
                            vertical = 0.dp,
                        ),

                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = item.second,
                        modifier =
                            Modifier
                                .testTag("List item $item")
                                .padding(
                                    horizontal = 0.dp,
                                    vertical = dimensionResource(id = R.dimen.size_16),
                                ),
                    )
                    // The weighted spacer takes the leftover width, pushing the check mark to the
                    // row's end.
                    Spacer(modifier = Modifier.weight(1f).fillMaxHeight())

                    // Pairs are compared by value, so the check mark appears on every row equal to
                    // the selected pair.
                    if (item == viewModel.selectedCountry.value) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_check_mark),
                            contentDescription = "Checkmark icon",
                            modifier =
                                Modifier
                                    .testTag("Checkmark icon")
                                    .width(dimensionResource(id = R.dimen.size_11))
                                    .height(dimensionResource(id = R.dimen.size_21)),
                        )
                    }
                }
            }
            // With three visible rows, lastIndex is 2, so dividers follow rows 0 and 1 and none
            // follows the last row.
            if (index < filteredHolder.element.lastIndex) {
                Spacer(
                    modifier =
                        Modifier
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.size_24),
                                vertical = 0.dp,
                            ).background(
                                color = ThemePalette.Palette06,
                            ).height(dimensionResource(id = R.dimen.size_1))
                            .fillMaxWidth(),
                )
            }
        }
    }
}
