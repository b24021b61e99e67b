/*
 * Click handler for the go-to-settings button that marks loading before opening app settings.
 */
package ixvilix.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import ixvilix.capture.CameraPermissionDeniedViewModel

class PermissionSettingsClickAction(
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val permissionHelper: CameraPermissionDeniedViewModel,
) : () -> Unit {
    override fun invoke() {
        // Set first so that the shared state shows loading while settings open. Nothing here
        // clears it.
        loadingState.value = true
        permissionHelper.openAppSettings(context)
    }
}
