/*
 * Shows the camera-permission-denied screen, where a modal bottom sheet wraps a Scaffold whose
 * content is the denied view. The view gets its view model from the current store owner and keeps
 * the latest lifecycle event in Compose state. It reruns the permission redirect whenever that
 * event changes, so events such as resuming trigger it again. The redirect step and the rendered
 * box receive the same showRedirect state holder.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.ixvilix.docv.sdk.R
import ixvilix.capture.CameraPermissionDeniedViewModel
import ixvilix.effects.LaunchedSheetEffectHost.showLaunchedSheetEffect

///////////////////////////////////////////////////////////////////////////////
//////////////////////////////// Composable screens ///////////////////////////
///////////////////////////////////////////////////////////////////////////////

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CameraPermissionDeniedScreen(navController: NavController) {

    val scaffoldState = rememberScaffoldState()
    // confirmValueChange answers false for every proposed value, so changes that consult it are
    // refused. skipHalfExpanded limits the sheet to Hidden and Expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { false },
        skipHalfExpanded = true
    )
    // The sheet content receives this layout's ColumnScope. RoundedCornerShape gets only two
    // arguments, so the top two corners are rounded by size_24 and the bottom corners default to
    // zero.
    ModalBottomSheetLayout(
        sheetContent = { CameraDeniedSheetContent(navController)(this) },
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            dimensionResource(id = R.dimen.size_24),
            dimensionResource(id = R.dimen.size_24)
        ),
        content = {
            Scaffold(
                scaffoldState = scaffoldState, content = {
                    CameraPermissionDeniedView(navController)
                })
        })

    showLaunchedSheetEffect(sheetState)
}

@Composable
fun CameraPermissionDeniedView(navController: NavController) {

    // Fails with an IllegalStateException carrying this message when no ViewModelStoreOwner is
    // provided.
    val current = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    // The view model is scoped to that owner, so recomposition returns the same instance. Creation
    // extras come from the owner's default factory when it has one, otherwise
    // CreationExtras.Empty.
    val cameraPermissionViewModel: CameraPermissionDeniedViewModel = viewModel(
        modelClass = CameraPermissionDeniedViewModel::class,
        viewModelStoreOwner = current,
        extras = (current as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    )

    // Latest lifecycle event of the current lifecycle owner
    val lifecycleOwner = LocalLifecycleOwner.current
    // ON_ANY is the starting value before any real event arrives. Each later event replaces it and
    // triggers recomposition.
    var lifecycleEvent by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }

    // Keyed on the owner: if the owner changes, the old observer is removed and a new one is
    // added, and onDispose also unregisters it when the view leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> lifecycleEvent = event }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val context = LocalContext.current

    val showRedirect = remember { mutableStateOf(false) }
    // With Unit as its key, this effect runs once per entry into composition. A start effect built
    // on a later recomposition is not run.
    LaunchedEffect(Unit, CameraPermissionStartEffect(cameraPermissionViewModel))

    // Run the camera permission redirect again whenever the lifecycle event changes
    LaunchedEffect(lifecycleEvent) { CameraPermissionRedirect(lifecycleEvent, showRedirect, context, navController, cameraPermissionViewModel).redirect() }

    // Fills all available width and height and renders the denied box with the same context,
    // showRedirect holder and view model that the redirect uses.
    BoxWithConstraints(
            propagateMinConstraints = false, modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(), content = { CameraPermissionDeniedBox(context, showRedirect, cameraPermissionViewModel).run { invoke() } }
        )
}
