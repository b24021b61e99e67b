/*
 * Suspend wrapper around the view model's update, so it must run inside a coroutine.
 */
package ixvilix.screens

import ixvilix.capture.DocumentFrontViewModel

class ViewModelUpdateCoroutine(private val viewModel: DocumentFrontViewModel) {
    suspend fun invoke() {
        viewModel.update()
    }
}
