/*
 * Composes jurisdiction selection as a modal bottom sheet over a scaffold. One
 * JurisdictionSelectModel instance drives both, so the sheet and the main content share its state.
 */
package ixvilix.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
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
import ixvilix.capture.JurisdictionSelectModel
import ixvilix.effects.LaunchedSheetEffectHost.showLaunchedSheetEffect

@Composable
fun JurisdictionSelectionScreen(navController: NavController) {
    val model = viewModel<JurisdictionSelectModel>()

    // Keyed on Unit, so it runs once when the screen enters composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit, JurisdictionStartEffect(model))

    val scaffoldState = rememberScaffoldState()
    // The sheet starts hidden, and with skipHalfExpanded it moves only between hidden and fully
    // expanded. ModalSheetDismissLambda decides whether each requested change is accepted.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = ModalSheetDismissLambda,
        skipHalfExpanded = true
    )
    val shape =
        RoundedCornerShape(
            topStart = dimensionResource(id = R.dimen.size_24),
            topEnd = dimensionResource(id = R.dimen.size_24)
        )
    // The sheet content built by JurisdictionSheetContent is invoked with the sheet's column scope
    // as its receiver.
    ModalBottomSheetLayout(
        sheetContent = {
            JurisdictionSheetContent(
                navController = navController,
                viewModel = model
            )(this)
        },
        modifier = Modifier
            .background(Color.White)
            .statusBarsPadding()
            .fillMaxHeight()
            .fillMaxWidth(),
        sheetState = sheetState,
        sheetShape = shape,
        content = {
            JurisdictionScaffold(
                scaffoldState = scaffoldState,
                navController = navController,
                viewModel = model
            )
        }
    )
    // Gets the same sheet state object that the layout above uses.
    showLaunchedSheetEffect(sheetState)
}
