/*
 * Builds a debug line with a timer's start time and the current time.
 */
package ixvilix.timer

class TimerDurationMessage(
    private val timerJob: TimerJob,
    private val currentTime: Long) : () -> String {
    override fun invoke(): String =
        "Timer duration: Start: ${timerJob.startTime} Current: $currentTime"
}
