/*
 * Suspend callback that ignores its scope and calls finish(null) on the given view model.
 */
package ixvilix.capture

import kotlinx.coroutines.CoroutineScope

internal class ClearErrorSuspend(private val viewModel: ThemedSessionState) :
        suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.finish(null)
    }
}
