/*
 * Builds the bottom sheet card: one full form and two convenience overloads that map their
 * parameters onto it. The full form draws a white, flat card and hands every slot to
 * BottomSheetCardContent. Any slot a caller leaves out falls back to the empty ones in
 * BottomSheetDefaults.
 */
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
  // Elevation 0 gives no shadow; both top corners use size_24 while the bottom ones stay square.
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

/**
 * The capture-instruction sheet: the instruction rows ([actions]) sit under the title and the
 * [body] above the camera access note. The sub-title, or else the instruction text, is shown only
 * by step types that show one.
 */
@Composable
fun BottomSheetCard(
  title: String,
  instructionText: String,
  currentStep: InstructionStep,
  body: @Composable () -> Unit,
  subtitle: String?,
  actions: @Composable () -> Unit,
) {
  // body fills content and actions fills secondaryActions, leaving actions at its empty default. A
  // null subtitle falls back to instructionText, so (null, "Hold steady") shows "Hold steady".
  BottomSheetCard(
    title = title,
    subTitle = subtitle ?: instructionText,
    bottomSheetTypes = currentStep,
    content = body,
    secondaryActions = actions,
  )
}

/**
 * The sheet with instructions as its sub-title, the [button] as its content and the
 * [clickableText] as the closing actions.
 */
@Composable
fun BottomSheetCard(
  title: String,
  instructions: String,
  instructionStep: InstructionStep,
  button: @Composable () -> Unit,
  clickableText: @Composable () -> Unit,
) {
  // button becomes content and clickableText becomes actions, so secondaryActions keeps its empty
  // default.
  BottomSheetCard(
    title = title,
    subTitle = instructions,
    bottomSheetTypes = instructionStep,
    content = button,
    actions = clickableText,
  )
}
