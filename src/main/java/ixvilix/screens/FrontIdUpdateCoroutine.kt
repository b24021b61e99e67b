/*
 * Runs one FrontIdViewModel update from a coroutine. invoke is not an operator, so callers must
 * call it by name.
 */
package ixvilix.screens

import ixvilix.capture.FrontIdViewModel

/**
 * Suspending wrapper that runs one update of FrontIdViewModel.
 */
class FrontIdUpdateCoroutine(private val viewModel: FrontIdViewModel) {
    suspend fun invoke() {
        viewModel.update()
    }
}
