/*
 * Handles cancel on the camera permission screen by recording the Cancel action in session
 * analytics, then marking the camera as not granted.
 */
package ixvilix.screens

import ixvilix.analytics.SimpleMapEntry
import ixvilix.capture.CameraPermissionDeniedViewModel
import ixvilix.config2.SessionEventTracker
import ixvilix.timing.ButtonAction

internal class CancelCameraPermissionAction(
    private val permissionViewModel: CameraPermissionDeniedViewModel
) : Function0<Unit> {

    override fun invoke() {
        // Log analytics
        val tracker = permissionViewModel.analyticsProvider.value as SessionEventTracker
        // Logs the enum constant's name, so the stored value is the text Cancel.
        tracker.addData(
            SimpleMapEntry("enable_camera_permission_screen_button_action", ButtonAction.Cancel.name)
        )
        permissionViewModel.cameraGranted.value = false
    }
}
