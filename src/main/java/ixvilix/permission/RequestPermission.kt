/*
 * Gives composables a top-level entry point for permission requests. All four arguments go
 * unchanged to SystemPermissions.requestPermission, and the outcome arrives as a StateBase.
 */
package ixvilix.permission

import android.content.Context
import androidx.compose.runtime.Composable

/**
 * Requests [permissionName] if it is not granted yet and reports the outcome to
 * [permissionsResultHandler] (see [SystemPermissions.requestPermission]).
 */
@Composable
fun requestPermission(
    context: Context,
    permissionName: String,
    userFeedback: String,
    permissionsResultHandler: (StateBase) -> Unit
) {
    SystemPermissions.requestPermission(context, permissionName, userFeedback, permissionsResultHandler)
}
