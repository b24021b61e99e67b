/*
 * Composes the capture instruction screen as a modal bottom sheet layout over a scaffold, with one
 * InstructionViewModel shared by the sheet content and the scaffold content. When the screen
 * enters composition, a one-shot effect starts the view model. The sheet state is created Hidden
 * and is then handed to showLaunchedSheetEffect. Both slots are built from small callable classes
 * that get the same view model and NavController, so state the sheet changes in the model is the
 * state the scaffold reads. mainInstructionsContent is a separate entry that draws only the
 * instruction body on the view model's background colour.
 */
package ixvilix.screens

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.DocumentType
import com.ixvilix.docv.sdk.R
import ixvilix.capture.InstructionViewModel
import ixvilix.components.ButtonWithCornerRadius
import ixvilix.components.TextItem
import ixvilix.effects.LaunchedSheetEffectHost.showLaunchedSheetEffect
import ixvilix.permission.requestPermission
import ixvilix.theme.AppTypography
import ixvilix.theme.palette13

/**
 * The opt-in is required because ModalBottomSheetLayout and its state API are marked experimental
 * in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun captureInstructionScreen(navController: NavController, showSpacer: Boolean) {
    // viewModel() returns an existing instance for the same owner, so the factory and its
    // showSpacer value only take effect when the view model is first created.
    val viewModel: InstructionViewModel = viewModel<InstructionViewModel>(
        factory = NavViewModelFactory(navController, showSpacer)
    )
    // Remembered across recompositions and handed to the scaffold class, so its drawer and
    // snackbar state outlive a recomposition.
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // Keyed on Unit, so this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // The effect object is built and invoked in one step. Its suspending start runs in the
        // effect's coroutine, which is cancelled if the screen leaves composition before start
        // returns.
        CaptureInstructionStartEffect(viewModel)()
    }
    // Returning false vetoes every value change routed through this check, such as a user drag, so
    // the user cannot dismiss the sheet by gesture.
    val modalBottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { false },
        skipHalfExpanded = false
    )
    // background comes before statusBarsPadding so the colour also fills the area under the status
    // bar.
    val modifier: Modifier = Modifier
        .background(color = viewModel.backgroundColor)
        .statusBarsPadding()
        .fillMaxHeight()
        .fillMaxWidth()
    // Only the top corners are rounded, because the sheet rises from the bottom edge.
    val shape: RoundedCornerShape = RoundedCornerShape(
        topStart = dimensionResource(R.dimen.size_24),
        topEnd = dimensionResource(R.dimen.size_24)
    )
    // Each slot creates a fresh wrapper and calls it at once. The sheet wrapper receives the
    // sheet's ColumnScope through this, and the content wrapper gets the scaffold state and
    // showSpacer flag as well.
    ModalBottomSheetLayout(
        sheetContent = { CaptureInstructionContent(navController, viewModel)(this);
        },
        modifier = modifier,
        sheetState = modalBottomSheetState,
        sheetShape = shape,
        content = { CaptureInstructionScaffold(scaffoldState, showSpacer, viewModel, navController)();
        }
    )
    // The sheet starts Hidden, and this effect is handed the sheet state after the layout is
    // declared.
    showLaunchedSheetEffect(modalBottomSheetState)
}

/**
 * Draws the instruction body without the sheet or scaffold. It reads only backgroundColor from the
 * view model here and leaves everything else to InstructionsContent.
 */
@Composable
fun mainInstructionsContent(viewModel: InstructionViewModel) {
    // BoxWithConstraints hands its incoming constraints to the content scope, so
    // InstructionsContent can read the available width and height while it lays out.
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().background(color = viewModel.backgroundColor),
        content = { InstructionsContent(viewModel);
        }
    )
}
