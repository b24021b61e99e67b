package ixvilix.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import ixvilix.feedback3.NodeController

class CameraUnbindCoroutine(
    private val cameraState: NodeController,
    private val cameraProvider: ProcessCameraProvider
) {
    /**
     * Stops the controller first, then unbinds every use case bound to the provider.
     */
    suspend operator fun invoke() {
        cameraState.stop()
        cameraProvider.unbindAll()
    }
}
