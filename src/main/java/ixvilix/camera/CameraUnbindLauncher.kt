/*
 * Wraps CameraUnbindCoroutine as a plain no-argument callback, so a caller that cannot suspend can
 * still start the capture-then-unbind sequence.
 */
package ixvilix.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixvilix.feedback3.CaptureController

class CameraUnbindLauncher(
    private val scope: CoroutineScope,
    private val cameraState: CaptureController,
    private val cameraProvider: ProcessCameraProvider
) : () -> Unit {
    override fun invoke() {
        // This returns at once, and the capture and unbind run later in the scope's coroutine.
        scope.launch { CameraUnbindCoroutine(cameraState, cameraProvider).invoke() }
    }
}
