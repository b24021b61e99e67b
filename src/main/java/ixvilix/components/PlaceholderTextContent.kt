/*
 * Renders the country selection placeholder as start-aligned body text, looking up the string from
 * the view model's resource id on each composition.
 */
package ixvilix.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ixvilix.capture.CountrySelectionBaseViewModel
import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette

internal class PlaceholderTextContent(private val viewModel: CountrySelectionBaseViewModel) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // The test tag lets UI tests find the placeholder, and the resource id must name an existing
    // string or the lookup throws.
    TextItem(
      modifier = Modifier.testTag("Placeholder text"),
      title = stringResource(id = viewModel.placeholderResId),
      style = AppTypographyHolder.TYPOGRAPHY.body1,
      color = ThemePalette.Palette09,
      textAlign = TextAlign.Start,
    )
  }
}
