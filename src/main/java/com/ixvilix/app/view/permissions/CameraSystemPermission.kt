/*
 * Checks one runtime permission during composition and reports the result through
 * permissionAction. If granted, OnPermissionGranted is sent at once; otherwise a remembered
 * launcher requests the permission after composition and maps its result to granted or denied.
 * While a rationale should be shown, nothing is requested and no action is sent.
 */
package com.ixvilix.app.view.permissions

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

@Composable
fun CameraSystemPermission(
    context: Context,
    permission: String,
    permissionRationale: String,
    permissionAction: (CameraPermissionAction) -> Unit
) {
    // Evaluated on every recomposition, so the granted action can be sent more than once.
    if (checkIfPermissionGranted(context, permission)) {
        permissionAction(CameraPermissionAction.OnPermissionGranted)

    } else {
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission()
        ) { permissionGranted ->
            if (permissionGranted) {
                permissionAction(CameraPermissionAction.OnPermissionGranted)
            } else {
                permissionAction(CameraPermissionAction.OnPermissionDenied)
            }
        }

        val shouldShowPermissionRationale =
            shouldShowPermissionRationale(context, permission)

        if (shouldShowPermissionRationale) {

            LaunchedEffect(shouldShowPermissionRationale) {
                // No request is launched while a rationale should be shown
            }
        } else {
            SideEffect {
                // SideEffect runs after each successful composition, so a recomposition while
                // still ungranted launches the request again.
                launcher.launch(permission)

            }
        }
    }
}

private fun checkIfPermissionGranted(context: Context, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

private fun shouldShowPermissionRationale(context: Context, permission: String): Boolean {
    // The context must be an Activity; any other Context fails this cast.
    return ActivityCompat.shouldShowRequestPermissionRationale((context) as Activity, permission)
}
