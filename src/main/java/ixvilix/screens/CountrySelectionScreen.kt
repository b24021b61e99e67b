/*
 * Renders the country selection screen as a modal bottom sheet over a scaffold, with one
 * CountrySelectionViewModel feeding both. A one-time start effect runs against the view model,
 * then remembered scaffold and sheet states are handed to the layout. The same sheet state is then
 * passed to LaunchedSheetEffectHost, so the host works on the object the layout shows.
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.ixvilix.docv.sdk.R
import ixvilix.capture.CountrySelectionViewModel
import ixvilix.effects.LaunchedSheetEffectHost

@Composable
fun CountrySelectionScreen(navController: NavController) {
    // Scoped to the current ViewModelStoreOwner, so the sheet content and the scaffold get the
    // same instance.
    val viewModel = viewModel<CountrySelectionViewModel>()
    // With a Unit key, the start effect runs once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        CountrySelectionStartEffect(viewModel)(this)
    }

    val scaffoldState = rememberScaffoldState()
    // Starts hidden and rejects HalfExpanded, so the sheet moves only between Hidden and Expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true,
    )
    // Only the two top corners are rounded.
    val shape = RoundedCornerShape(
        dimensionResource(R.dimen.size_24),
        dimensionResource(R.dimen.size_24),
        0.dp, 0.dp,
    )
    ModalBottomSheetLayout(
        sheetContent = {
            CountrySelectionSheetContent(navController = navController, captureController = viewModel)(this)
        },
        modifier = Modifier
            .background(Color.White)
            .statusBarsPadding()
            .fillMaxHeight()
            .fillMaxWidth(1f),
        sheetState = sheetState,
        sheetShape = shape,
        content = {
            CountrySelectionScaffold(
                scaffoldState = scaffoldState,
                navController = navController,
                viewModel = viewModel
            )()
        })
    LaunchedSheetEffectHost.showLaunchedSheetEffect(bottomSheetState = sheetState)

}
