package ixvilix.timer

/**
 * A timer's reading: its id and the milliseconds elapsed since it started.
 */
data class TimerEvent(val id: Int, val elapsedMillis: Long)
