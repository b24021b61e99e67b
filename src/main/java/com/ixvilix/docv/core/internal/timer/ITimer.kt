package com.ixvilix.docv.core.internal.timer

import ixvilix.timer.Durations

internal interface ITimer {
    companion object {
        @JvmField
        val defaultTimer: Durations = Durations.instance
    }
}
