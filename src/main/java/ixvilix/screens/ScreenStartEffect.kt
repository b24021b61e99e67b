package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import ixvilix.capture.CaptureViewModel2

internal class ScreenStartEffect(
    private val startupViewModel: CaptureViewModel2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the single shared NoOpAction.noOp rather than a new instance.
        startupViewModel.start(NoOpAction.noOp)
    }
}
