/*
 * Click handler that runs the document-front view model's suspend update in a new coroutine on the
 * Default dispatcher. It returns at once without waiting.
 */
package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixvilix.capture.DocumentFrontViewModel

class LaunchCoroutineAction(private val viewModel: DocumentFrontViewModel) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Default).launch {
            ViewModelUpdateCoroutine(viewModel).invoke()
        }
    }
}
