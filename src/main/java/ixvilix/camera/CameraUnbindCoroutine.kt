package ixvilix.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import ixvilix.feedback3.CaptureController

class CameraUnbindCoroutine(
    private val cameraState: CaptureController,
    private val cameraProvider: ProcessCameraProvider
) {
    /**
     * Has the controller take the held-back image first, then unbinds every use case bound to the provider.
     */
    suspend operator fun invoke() {
        cameraState.captureManually()
        cameraProvider.unbindAll()
    }
}
