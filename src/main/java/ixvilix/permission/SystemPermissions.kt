package ixvilix.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

internal object SystemPermissions {

    /**
     * Must be called during composition; context must be an Activity whenever the permission is
     * still denied.
     */
    @Composable
    fun requestPermission(
        context: Context,
        permission: String,
        permissionRationale: String,
        permissionAction: PermissionAction
    ) {
        // Check if the permission is granted
        val isPermissionGranted = (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED)

        // A granted permission reports GrantedState at once and registers no launcher; a denied
        // request reports DeniedState.
        if (isPermissionGranted) {
            permissionAction(PrerequisiteState.GrantedState)
        } else {
            // Remember the launcher
            val launcher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                permissionAction(
                    if (isGranted) PrerequisiteState.GrantedState else PrerequisiteState.DeniedState)
            }

            // Check if the permission rationale should be shown
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity,
                permission)

            if(shouldShowRationale) {
                // The rationale is not presented; the effect does nothing
                LaunchedEffect(shouldShowRationale) {
                }
            } else {
                // The launch runs after composition is applied, and again after every
                // recomposition while the permission stays denied.
                SideEffect {
                    launcher.launch(permission)
                }

            }
        }
    }
}
