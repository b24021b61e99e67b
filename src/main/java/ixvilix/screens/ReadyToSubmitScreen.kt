/*
 * Builds the ready-to-submit screen. ReadyToSubmitScreen creates the view model and a scaffold
 * state, runs ScreenStartEffect, and wraps ReadyToSubmitContent in a full-screen modal bottom
 * sheet layout whose sheet holds ReadyToSubmitSheetContent. One view model instance is shared by
 * the start effect, the sheet and the main content. ReadyToSubmitView is a separate entry point
 * without the sheet or the start effect. It lays out DocumentCaptureContent in a white, vertically
 * scrolling ConstraintLayout, using the session that Resolver returns.
 */
package ixvilix.screens

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.DocumentType
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.core.ui.SessionImageType
import com.ixvilix.docv.sdk.R
import ixvilix.cache.Resolver
import ixvilix.capture.ReadyToSubmitViewModel
import ixvilix.components.TextItem
import ixvilix.effects.CaptureUiType
import ixvilix.effects.LaunchedSheetEffectHost
import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette

@Composable
fun ReadyToSubmitScreen(navController: NavController) {
    // viewModel() scopes the model to the nearest ViewModelStoreOwner. It therefore survives
    // recomposition and configuration changes, and the effect, sheet and content below all receive
    // the same instance.
    val captureViewModel = viewModel<ReadyToSubmitViewModel>()
    // Because of remember, the same scaffold state reaches ReadyToSubmitContent on every
    // recomposition.
    val scaffoldState = rememberScaffoldState()
    // Keyed on Unit, so the effect runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit, block = ScreenStartEffect(captureViewModel))

    // Starts hidden and skips the half-expanded state, so the sheet only moves between hidden and
    // expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = NeverShowSheetPredicate,
        skipHalfExpanded = true
    )
    // Only the two top corners are rounded, by size_24, and the layout fills the screen so the
    // content behind the sheet has the whole area. The sheetContent lambda runs in a ColumnScope,
    // which it passes on as this to the composable that ReadyToSubmitSheetContent returns.
    ModalBottomSheetLayout(
        sheetContent = { ReadyToSubmitSheetContent(navController, captureViewModel)(this) },
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = dimensionResource(id = R.dimen.size_24),
            topEnd = dimensionResource(id = R.dimen.size_24)
        ),
        content = { ReadyToSubmitContent(
            scaffoldState,
            captureViewModel,
            navController
        )() },
    )
    // Sheet requests from the effect host act on this same sheetState.
    LaunchedSheetEffectHost.showLaunchedSheetEffect(sheetState)
}

/**
 * Composes the capture content by itself, with no bottom sheet and no start effect around it.
 */
@Composable
@Suppress("FunctionName")
fun ReadyToSubmitView(readyToSubmitViewModel: ReadyToSubmitViewModel, navController: NavController) {
    // This call is not wrapped in remember, so the session is resolved again on each
    // recomposition.
    val session = Resolver.resolve(ISession::class)

    // The order of the modifiers matters here. Padding comes after verticalScroll, so the bottom
    // padding belongs to the scrolled content and shows after its end instead of shrinking the
    // viewport.
    val modifier = Modifier
        .background(Color.White)
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(bottom = dimensionResource(id = R.dimen.default_bottom_padding))

    // Inside the trailing lambda, this is the ConstraintLayoutScope. It is handed to
    // DocumentCaptureContent so its children can be constrained within this layout, and the
    // composable it returns is invoked at once.
    ConstraintLayout(modifier) {
        DocumentCaptureContent(
            this,
            readyToSubmitViewModel,
            session,
            navController
        )()
    }
}
