package ixvilix.screens

import ixvilix.capture.FrontIdViewModel

/**
 * Suspending wrapper that runs one update of FrontIdViewModel.
 */
class ViewModelInitCoroutine(private val viewModel: FrontIdViewModel) {
    suspend fun invoke() {
        viewModel.update()
    }
}
