package com.ixvilix.docv.core.internal.timer

import ixvilix.timer.Durations

internal interface ITimer {
    /** Cancels the timer job [id] and forgets it; unknown ids are ignored. */
    fun cancelJob(id: Int)

    /** The milliseconds since the timer job [id] started. */
    fun elapsedTime(id: Int): Long

    companion object {
        @JvmField
        val defaultTimer: Durations = Durations.instance
    }
}
