package ixvilix.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import ixvilix.capture.InstructionViewModel

class CameraPermissionCheckLambda(
    private val context: Context,
    private val state: InstructionViewModel
) : Function0<Unit> {
    /**
     * The only path that reports no result is never asked with no load in progress. That path sets
     * loading instead.
     */
    override fun invoke() {
        val permissionPreference = context.getSharedPreferences(
            "Camera permission preference",
            Context.MODE_PRIVATE
        )
        // A missing flag reads as false, so a preference file that was never written counts as
        // never asked.
        val permissionAsked =
            permissionPreference.getBoolean("Camera permission asked", false)

        // Grant is checked first, so a granted permission reports true whatever the stored flag or
        // loading state.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 1st case: Permission has already been granted, So we can directly call the onPermissionResult function
            state.onPermissionResult(true)
        } else if (!permissionAsked && !state.loading.value) {
            // 2nd case: Permission has never been asked and loading is not set, so set the loading state to true.
            state.loadingState.value = true
        } else {
            // 3rd case: Permission was already asked or loading is set,
            // So we can call the onPermissionResult function with denied value.
            state.onPermissionResult(false)
        }
    }
}
