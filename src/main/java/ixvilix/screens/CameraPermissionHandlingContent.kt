/*
 * Turns camera permission handling into a composable slot, so the permission logic runs wherever
 * the slot is placed.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ixvilix.capture.InstructionViewModel

/**
 * Content slot that draws nothing itself; it only triggers camera permission handling for the
 * model.
 */
internal class CameraPermissionHandlingContent(private val model: InstructionViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // Each composition of this slot reruns handleCameraPermissions for the captured model.
        handleCameraPermissions(model)

    }
}
