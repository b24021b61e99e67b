package ixvilix.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import ixvilix.capture.CameraPermissionDeniedViewModel

/**
 * On resume, returns the user to the previous destination once the camera permission is granted,
 * otherwise marks the camera permission as not granted.
 */
class CameraPermissionRedirect(
    private val event: Lifecycle.Event,
    private val cameraGranted: MutableState<Boolean>,
    private val context: Context,
    private val navController: NavController,
    private val cameraState: CameraPermissionDeniedViewModel
) {
    fun redirect() {
        // Acts only on resume, and only while the granted flag is still set.
        if (event == Lifecycle.Event.ON_RESUME && cameraGranted.value) {
            // The system check catches a permission revoked while the screen was paused.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                navController.previousBackStackEntry?.destination?.let {
                    // Navigates by id, pushing the previous destination again rather than popping
                    // back; its arguments go along (the instructions' selfie flag).
                    navController.navigate(it.id, navController.previousBackStackEntry?.arguments)
                }
            } else {
                cameraState.cameraGranted.value = false
            }
        }
    }
}
