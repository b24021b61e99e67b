/*
 * Lets a callback run only after a given time has passed since the first call. Earlier calls are
 * dropped rather than queued, and the start time is never reset.
 */
package com.ixvilix.docv.core.internal.patterns.debounce

import com.ixvilix.docv.core.internal.timer.Duration
import ixvilix.timer.DelayDuration

open class DelayInitialCall {

    companion object {
        const val UNSET_DETECTION_TIME = -1L
    }

    private var firstDetectionAttemptTime: Long =
        UNSET_DETECTION_TIME

    open fun delayCallsUntilElapsed(time: Duration, onCallAllowed: () -> Unit) {
        if (firstDetectionAttemptTime == UNSET_DETECTION_TIME) {
            firstDetectionAttemptTime = System.currentTimeMillis()
        }


        val timeElapsed =
            DelayDuration(System.currentTimeMillis() - firstDetectionAttemptTime)
        // With time at 2000 ms, a call 500 ms after the first is skipped and one at 2100 ms runs.
        if (timeElapsed >= time) {
            onCallAllowed.invoke()
        }

    }

}
