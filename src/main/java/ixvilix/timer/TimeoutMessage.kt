/*
 * Builds the log text reporting that a timer exceeded the given duration.
 */
package ixvilix.timer

import com.ixvilix.docv.core.internal.timer.Duration

class TimeoutMessage(private val duration: Duration) : () -> String {
    override fun invoke(): String = "Timer exceeded timeout: $duration"

}
