/*
 * Implements the suspend CoroutineScope block type that LaunchedEffect takes, so an instance can
 * be passed directly as an effect body for the view model.
 */
package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import ixvilix.capture.CameraPermissionDeniedViewModel

/**
 * Starts the view model's step with a do-nothing callback; the coroutine scope is not used.
 */
internal class CameraPermissionStartEffect(private val target: CameraPermissionDeniedViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.start(EmptyUnitAction)
    }
}
