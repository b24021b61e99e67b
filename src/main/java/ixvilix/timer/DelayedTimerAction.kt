package ixvilix.timer

import com.ixvilix.docv.core.internal.timer.Duration
import kotlinx.coroutines.delay

suspend fun delayedTimerAction(duration: Duration, action: () -> Unit) {
    // If the coroutine is cancelled during this delay, the action never runs.
    delay(duration.millis)
    action.invoke()
}
