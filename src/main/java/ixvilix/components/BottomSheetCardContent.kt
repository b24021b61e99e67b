/*
 * Lays out a bottom sheet as one padded column: a centred title, then a branch picked by the sheet
 * type's ordinal, a flexible gap, the caller's content, and a closing branch picked by the same
 * ordinal. Ordinal 0 puts the secondary actions under the title and a camera permission note at
 * the end. Ordinal 1 puts a sub-title under the title and the supplied actions at the end. Any
 * other ordinal renders neither branch, leaving just title, gap and content.
 */
package ixvilix.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ixvilix.docv.sdk.R
import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette

/**
 * Holds the slot lambdas: secondaryActions and actions are each invoked for only one ordinal, and
 * subTitle is read only for ordinal 1.
 */
internal class BottomSheetCardContent(
  private val title: String,
  private val sheetType: InstructionStep,
  private val secondaryActions:
    @Composable()
    () -> Unit,
  private val subTitle: String,
  private val content:
    @Composable()
    () -> Unit,
  private val actions:
    @Composable()
    () -> Unit,
) {

  @Composable
  operator fun invoke() {
    Column(
      modifier = Modifier.padding(
        start = dimensionResource(id = R.dimen.size_24),
        end = dimensionResource(id = R.dimen.size_24),
        bottom = dimensionResource(id = R.dimen.size_32),
      ),
    ) {
      TextItem(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.size_40))
          .align(Alignment.CenterHorizontally)
          .testTag("Bottom sheet title"),
        title = title,
        style = AppTypographyHolder.TYPOGRAPHY.h3,
        color = ThemePalette.Palette13,
        textAlign = TextAlign.Center,
      )
      // The first sheet type shows the secondary actions here, the second one a sub-title.
      when (sheetType.ordinal) {
        // Matching on ordinal ties the layout to entry order, so reordering the enum's entries
        // swaps which branch a sheet gets.
        0 -> secondaryActions()
        1 -> {
          // Adds a small gap between title and sub-title, which the secondary-actions branch does
          // not get.
          Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.size_8)))
          TextItem(
            modifier = Modifier.testTag("Bottom sheet sub-title")
              .align(Alignment.CenterHorizontally)
              .padding(bottom = dimensionResource(id = R.dimen.size_8)),
            title = subTitle,
            style = AppTypographyHolder.TYPOGRAPHY.body1,
            color = ThemePalette.Palette11,
            textAlign = TextAlign.Center,
          )
        }
        else -> {}
      }
      // The weighted spacer takes the leftover height, pushing content and the closing row toward
      // the bottom padding.
      Spacer(modifier = Modifier.weight(1.0f))
      content()
      // The first sheet type ends with the camera permission text, the second one with the actions.
      when (sheetType.ordinal) {
        0 -> TextItem(
          modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .align(Alignment.CenterHorizontally)
            .testTag("Bottom sheet camera permission text"),
          title = stringResource(id = R.string.CAMERA_ACCESS_REQUIRED),
          style = AppTypographyHolder.TYPOGRAPHY.body2,
          color = ThemePalette.Palette11,
          textAlign = TextAlign.Center,
        )
        1 -> actions()
        else -> {}
      }
    }
  }
}
