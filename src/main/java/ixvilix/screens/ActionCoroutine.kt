package ixvilix.screens

import ixvilix.capture.DocumentCaptureModel

class ActionCoroutine(private val viewModel: DocumentCaptureModel) {
    suspend fun invoke() {
        // Each run registers the same shared StartAction instance as listener.
        viewModel.addListener(StartAction.instance)
    }
}
