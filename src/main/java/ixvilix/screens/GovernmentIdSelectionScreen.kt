/*
 * Builds the government ID selection screen: a modal bottom sheet layered over a scaffold. Both
 * are fed by one DocumentTypeSelectModel from viewModel() and by the same NavController. The model
 * is started once, when the screen first enters composition. The sheet state starts hidden and
 * passes every requested change through HideSheetPredicate, which can refuse it.
 * showLaunchedSheetEffect then receives that same state, so it can open or close this sheet.
 */
package ixvilix.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.ixvilix.docv.sdk.R
import ixvilix.capture.DocumentTypeSelectModel
import ixvilix.effects.LaunchedSheetEffectHost.showLaunchedSheetEffect

/**
 * The modal sheet layout and its state are experimental Material APIs, which this opt-in allows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GovernmentIDSelectionScreen(
    navController: NavController
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so every
    // recomposition and both slots below see the same model.
    val viewModel: DocumentTypeSelectModel = viewModel()
    // Keyed on Unit, so start() runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        GovernmentIdSelectionStartEffect(viewModel)()
    }

    // Remembered so that drawer and snackbar state survive recomposition. Only the scaffold
    // receives it.
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // The sheet starts hidden, and skipHalfExpanded makes it move straight between hidden and
    // fully expanded.
    val bottomSheetState: ModalBottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = HideSheetPredicate,
            skipHalfExpanded = true
        )

    // The background comes before statusBarsPadding, so the white also fills the area behind the
    // status bar.
    val rootViewModifier = Modifier
        .background(Color.White)
        .statusBarsPadding()
        .fillMaxHeight()
        .fillMaxWidth()

    // Only the top corners are rounded because the sheet rises from the bottom edge.
    val layeredBackgroundShape =
        RoundedCornerShape(
            topStart = dimensionResource(id = R.dimen.size_24),
            topEnd = dimensionResource(id = R.dimen.size_24),
        )

    // The sheet and the scaffold share one viewModel instance, so a choice made in the sheet
    // reaches the underlying screen.
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            GovernmentIDSheetContent(
                navController = navController,
                viewModel = viewModel
            )(this)
        },
        modifier = rootViewModifier,
        sheetShape = layeredBackgroundShape,
        content = {
            GovernmentIdSelectionScaffold(
                scaffoldState = scaffoldState, navController = navController, viewModel = viewModel
            )()
        }
    )
    // It receives the same remembered sheet state as the layout, so any show or hide it performs
    // moves this sheet.
    showLaunchedSheetEffect(bottomSheetState)
}
