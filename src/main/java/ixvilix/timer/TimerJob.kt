/*
 * Pairs a coroutine job with the time its timer started.
 */
package ixvilix.timer

import kotlinx.coroutines.Job

data class TimerJob(val startTime: Long, val job: Job) {

}
