/*
 * Keeps a shared flow of timer events with one extra buffer slot that drops the oldest event when
 * full, along with timer data keyed by integer id.
 */
package ixvilix.timer

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ObservableTimerEvents: TimeSource {
    private val events = MutableSharedFlow<TimerEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val ids = mutableMapOf<Int, TimerData>()
}
