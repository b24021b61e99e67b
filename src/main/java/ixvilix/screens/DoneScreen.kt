/*
 * Shows the final result screen of the flow from a response code, message and response type name.
 * DoneScreen gets the ThemedSessionState view model, runs ScreenInitEffect with it once, converts
 * the type name to an ActivityFlowHandler constant and passes everything to DoneScreenComponent.
 * That component collects the hosting Activity, the screen width and an optional numeric logo
 * resource. It builds a white, scrollable, padded root and lets DoneScreenContent draw inside the
 * resulting ConstraintLayout scope.
 */
package ixvilix.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixvilix.docv.sdk.R
import ixvilix.capture.ThemedSessionState
import ixvilix.effects.ActivityFlowHandler

@Composable
fun DoneScreen(
    responseCode: Int,
    responseMessage: String,
    responseType: String,
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner. Recompositions
    // therefore reuse it, and the launched effect below works on the same object the component
    // reads.
    val viewModel: ThemedSessionState = viewModel()
    LaunchedEffect(Unit) {
        // Keyed on Unit, so start() runs once per entry into composition.
        ScreenInitEffect(viewModel)(this)
    }

    // valueOf throws IllegalArgumentException unless responseType is exactly the name of an
    // ActivityFlowHandler constant, such as ERROR.
    DoneScreenComponent(
        responseCode = responseCode,
        responseType = ActivityFlowHandler.valueOf(responseType),
        message = responseMessage,
        viewModel = viewModel,
    )
}

/**
 * responseCode defaults to 0. The other arguments are required and are passed through unchanged.
 */
@Composable
fun DoneScreenComponent(
    responseCode: Int = 0,
    responseType: ActivityFlowHandler,
    message: String,
    viewModel: ThemedSessionState
) {
    // The cast requires the hosting context to be an Activity itself; a wrapping context makes it
    // throw.
    val activity = LocalContext.current as Activity
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // This is null when there is no theme or no logoSource.
    val logoResource = viewModel.theme?.logoSource?.toIntOrNull()

    // fillMaxHeight comes before verticalScroll to set the viewport height. The padding comes
    // after, so it is applied inside the scrolling content.
    val rootViewModifier =
        Modifier
            .background(Color.White)
            .statusBarsPadding()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .padding(
                start = dimensionResource(id = R.dimen.size_24),
                end = dimensionResource(id = R.dimen.size_24),
                bottom = dimensionResource(id = R.dimen.default_bottom_padding)
            )

    ConstraintLayout(modifier = rootViewModifier) {
        // logoResource is also null when logoSource is not an integer, because toIntOrNull returns
        // null for such text. DoneScreenContent is built with this layout's scope and invoked at
        // once, so its constraints refer to this ConstraintLayout.
        DoneScreenContent(
            this,
            logoResource,
            viewModel,
            screenWidth,
            activity,
            responseType,
            responseCode,
            message
        )()
    }
}
