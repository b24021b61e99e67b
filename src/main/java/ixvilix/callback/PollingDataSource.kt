/*
 * Marks a polling source that reports errors through its own ErrorReporter, uses the Default
 * dispatcher, and keeps a shared IntervalDuration of 3 as its delay.
 */
package ixvilix.callback

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ixvilix.timer.IntervalDuration

internal class PollingDataSource : Marker {

    private val errorListener: ErrorListener = ErrorReporter()
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    companion object {
        private val DELAY = IntervalDuration(3L)
    }
}
