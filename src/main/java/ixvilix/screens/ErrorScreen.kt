/*
 * Builds the error screen. ErrorScreen wraps its content in a Scaffold and gives that content the
 * session view model. ErrorScreenComponent lays out the message and button in a scrollable, padded
 * ConstraintLayout. The view model comes from viewModel(), so it is scoped to the current
 * ViewModelStoreOwner and survives recomposition.
 */
package ixvilix.screens

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixvilix.docv.sdk.R
import ixvilix.capture.ThemedSessionState

@Composable fun ErrorScreen(){
    val scaffoldState = rememberScaffoldState()
    val sessionVm = viewModel<ThemedSessionState>()

    Scaffold(scaffoldState = scaffoldState){
        // The Scaffold's padding values are passed on so that content is not drawn under the
        // scaffold's bars.
        paddingValues -> ErrorScreenContent(sessionVm)(paddingValues)
    }
}

@Composable
fun ErrorScreenComponent(errorScreenVm: ThemedSessionState) {
        // Half the screen width in dp. For example, a 400dp wide screen gives 200dp, which goes to
        // the message and button layout.
        val screenWidth = (LocalConfiguration.current.screenWidthDp.dp) / 2
        // The hosting context must be an Activity, since the cast throws otherwise.
        val localContext = LocalContext.current as Activity
        val modifier =
            Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = dimensionResource(id = R.dimen.size_24),
                    end = dimensionResource(id = R.dimen.size_24),
                    bottom = dimensionResource(id = R.dimen.default_bottom_padding)
                )

        ConstraintLayout(modifier = modifier) {
            ErrorScreenMessageAndButton(this, screenWidth, errorScreenVm, localContext)
        }
}
