package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import ixvilix.capture.ThemedSessionState

internal class ScreenInitEffect(
    private val screenEventHandler: ThemedSessionState
) : suspend (CoroutineScope) -> Unit {

    /**
     * Starts the handler's step when the effect's coroutine starts.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        screenEventHandler.start(EmptyUnitAction)
    }
}
