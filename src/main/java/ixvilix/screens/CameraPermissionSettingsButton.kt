/*
 * Renders the full-width button that sends the user to the app's settings after camera permission
 * is denied, as a composable lambda object. Clicking it runs PermissionSettingsClickAction, which
 * sets the shared loading flag and then asks the view model to open settings.
 */
package ixvilix.screens

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.ixvilix.docv.sdk.R
import ixvilix.capture.CameraPermissionDeniedViewModel
import ixvilix.components.ButtonWithCornerRadius

class CameraPermissionSettingsButton(
    private val permissionHelper: CameraPermissionDeniedViewModel,
    private val loadingState: MutableState<Boolean>,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new click action is built on each recomposition and holds the current context, loading
        // flag and view model. The test tag lets UI tests find this button.
        ButtonWithCornerRadius(
            PermissionSettingsClickAction(context, loadingState, permissionHelper),
            permissionHelper.type,
            R.string.PERMISSION_GO_TO_SETTINGS_BUTTON,
            surfaceModifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = dimensionResource(R.dimen.size_8))
                .testTag("Bottom sheet primary button"),
        )
    }
}
