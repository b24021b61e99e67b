package ixvilix.screens

import ixvilix.capture.DocumentFrontViewModel2

/**
 * Suspending wrapper that runs one update of DocumentFrontViewModel2.
 */
class FrontIdUpdateCoroutine(private val viewModel: DocumentFrontViewModel2) {
    suspend fun invoke() {
        viewModel.update()
    }
}
