/*
 * Runs an action after waiting the Duration's milliseconds. It can be called as a suspend function
 * or wrapped as a coroutine body that ignores its scope. If the coroutine is cancelled during the
 * wait, the action never runs.
 */
package ixvilix.timer

import com.ixvilix.docv.core.internal.timer.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun delayedTimerAction(duration: Duration, action: () -> Unit) {
    delay(duration.millis)
    action.invoke()
}

/**
 * [delayedTimerAction] as a coroutine body, for `launch(block = DelayedTimerAction(duration, action))`.
 */
class DelayedTimerAction(
    private val duration: Duration,
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedTimerAction(duration, action)
}
