package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import ixvilix.capture.ThemedSessionState

internal class ScreenInitEffect(
    private val screenEventHandler: ThemedSessionState
) : suspend CoroutineScope.() -> Unit {

    /**
     * Sends ScreenInitEvent to the handler when the effect's coroutine starts.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        screenEventHandler.handle(ScreenInitEvent.instance)
    }
}
