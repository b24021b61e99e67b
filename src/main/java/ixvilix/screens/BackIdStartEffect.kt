/*
 * Runs the document capture model's start step from a coroutine, passing EmptyUnitAction each
 * time.
 */
package ixvilix.screens

import ixvilix.capture.DocumentCaptureModel

class BackIdStartEffect(private val viewModel: DocumentCaptureModel) {
    suspend fun invoke() {
        // Each run starts the step with the same shared do-nothing action.
        viewModel.start(EmptyUnitAction)
    }
}
