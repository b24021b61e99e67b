package ixvilix.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.ixvilix.docv.sdk.R

/**
 * Fills the whole area with only the top corners rounded, so it reads as a sheet rising from the
 * bottom edge.
 */
@Composable
fun BottomSheetCard(
  title: String,
  subTitle: String,
  bottomSheetTypes: InstructionStep,
  content:
    @Composable()
    () -> Unit = BottomSheetDefaults.defaultContent,
  actions:
    @Composable()
    () -> Unit = BottomSheetDefaults.defaultActions,
  secondaryActions:
    @Composable()
    () -> Unit = BottomSheetDefaults.defaultSecondaryActions,
) {
  Card(
    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
    shape = RoundedCornerShape(
      topStart = dimensionResource(id = R.dimen.size_24),
      topEnd = dimensionResource(id = R.dimen.size_24),
    ),
    backgroundColor = Color.White,
    elevation = 0.dp,
  ) {
    // Full height gives the inner weighted spacer room to push the lower parts down.
    BottomSheetCardContent(title, bottomSheetTypes, secondaryActions, subTitle, content, actions)()
  }
}
