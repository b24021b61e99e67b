/*
 * Starts the ready-to-submit view model with the shared do-nothing callback when the effect's
 * coroutine runs.
 */
package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import ixvilix.capture.ReadyToSubmitViewModel

internal class ScreenStartEffect(
    private val startupViewModel: ReadyToSubmitViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        startupViewModel.start(NoOpAction.noOp)
    }
}
