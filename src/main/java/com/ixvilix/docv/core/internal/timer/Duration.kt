/*
 * A length of time stored as a count in a unit that is fixed by the concrete subclass. The millis
 * property converts that count using the unit's factor. Comparison, equality and subtraction all
 * work on millis.
 */
package com.ixvilix.docv.core.internal.timer

import ixvilix.timer.DelayDuration
import ixvilix.timer.IntervalDuration
import ixvilix.timer.RetryDuration
import ixvilix.timer.TimeoutDuration

abstract class Duration(val duration: Long) : Comparable<Duration> {

    companion object {
        const val MILLIS_FACTOR = 1L
        const val SECONDS_FACTOR = 1000L
        const val MINUTES_FACTOR = SECONDS_FACTOR * 60L
        const val HOURS_FACTOR = MINUTES_FACTOR * 60L
    }

    /**
     * Computed once, on first read, as the count multiplied by the factor of this instance's
     * class.
     */
    val millis: Long by lazy { (factor * duration) }
    /**
     * Chosen by runtime class: TimeoutDuration counts hours, RetryDuration minutes,
     * IntervalDuration seconds and DelayDuration milliseconds; any other subclass throws.
     */
    val factor: Long
        get() = when (this) {
            is TimeoutDuration -> HOURS_FACTOR
            is RetryDuration -> MINUTES_FACTOR
            is IntervalDuration -> SECONDS_FACTOR
            is DelayDuration -> MILLIS_FACTOR
            else -> throw NoWhenBranchMatchedException()
        }

    override fun toString() = "${this::class.simpleName!!}($duration)"
    override fun compareTo(other: Duration) = (this.millis - other.millis).toInt()
    override operator fun equals(other: Any?) = if (other is Duration) this.millis == other.millis else false

    /**
     * The difference is taken in milliseconds and then truncated to the coarser unit of the two
     * operands. For example, RetryDuration(2) minus IntervalDuration(30) gives 90000 ms, which
     * becomes RetryDuration(1).
     */
    operator fun minus(other: Duration): Duration {
        var result: Duration = DelayDuration(millis - other.millis)
        val factor = if (this.factor > other.factor) this.factor else other.factor
        when (factor) {
            HOURS_FACTOR -> result = result.toHours()
            MINUTES_FACTOR -> result = result.toMinutes()
            SECONDS_FACTOR -> result = result.toSeconds()
        }
        return result
    }

    /**
     * Each conversion returns this instance when it is already of the target class; otherwise it
     * divides millis by the unit, which drops any remainder.
     */
    fun toHours() = if (this is TimeoutDuration) this else TimeoutDuration(millis / HOURS_FACTOR)
    fun toMinutes() = if (this is RetryDuration) this else RetryDuration(millis / MINUTES_FACTOR)
    fun toSeconds() = if (this is IntervalDuration) this else IntervalDuration(millis / SECONDS_FACTOR)
    fun toMillis() = if (this is DelayDuration) this else DelayDuration(millis)
}
