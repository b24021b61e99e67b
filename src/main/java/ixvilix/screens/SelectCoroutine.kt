package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import ixvilix.capture.CameraPermissionViewModel2

/**
 * Installs SelectCallback on the view model; the coroutine scope is not used.
 */
internal class SelectCoroutine(private val target: CameraPermissionViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.setCallback(SelectCallback)
    }
}
