/*
 * Sealed pair of outcomes a permission check reports: granted or denied.
 */
package com.ixvilix.app.view.permissions

sealed class CameraPermissionAction {
    object OnPermissionGranted: CameraPermissionAction()
    object OnPermissionDenied: CameraPermissionAction()
}
