/*
 * Tracks timer jobs by integer id. cancelJob stops a job and forgets it, and elapsedTime measures
 * from a job's start time to now.
 */
package ixvilix.timer

import com.ixvilix.docv.core.internal.timer.ITimer
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.debug
import ixvilix.logging.warn

class TimerRegistry : ITimer {
    val jobs = mutableMapOf<Int, TimerJob>()

    override fun cancelJob(id: Int) {
        jobs.get(id)?.job?.cancel()
        // Because removal follows the null-safe cancel, an unknown id does nothing.
        jobs.remove(id)
    }

    override fun elapsedTime(id: Int): Long {
        val timerJob = jobs[id]

        return if (timerJob == null) {
            Resolver.get(LogStore::class).warn(TimerNotFoundMessage)
            // An unknown id logs a warning and reports 0 instead of failing.
            0L
        }
        else {
            val currentTime = System.currentTimeMillis()
            Resolver.get(LogStore::class).debug(TimerDurationMessage(timerJob, currentTime))
            // For example, a start time of 1,000 and a current time of 3,500 give 2,500.
            currentTime - timerJob.startTime
        }
    }
}
