/*
 * Buffers log entries at or above a minimum severity and uploads them in the background once the
 * session is authenticated. Each log call launches a coroutine on Dispatchers.Default that appends
 * its entry to a shared list. A mutex lets only one flush run at a time. Each flush uploads a
 * snapshot of the list through RailwayRetry.retry and then removes exactly those entries.
 */
package ixvilix.logging

import com.ixvilix.docv.core.ui.ISession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ixvilix.api.LogEntry
import ixvilix.api.RailwayRetry
import ixvilix.api.ServiceMarker
import ixvilix.cache.Resolver
import ixvilix.timer.Clock

class BufferedLogger(
    private val minSeverity: LogLevel = LogLevel.ERROR
) : LogSink {

    private val buffer = mutableListOf<LogEntry>()
    private val scope = CoroutineScope(Dispatchers.Default)
    private val mutex = Mutex()

    override fun log(severity: LogLevel, message: String, tag: String, throwable: Throwable?) {
        // Entries whose level orders below minSeverity are dropped before any formatting or
        // coroutine work.
        if (severity < minSeverity) return

        val formatted = formatEntry(severity, message, tag)
        val exceptionText = throwable?.stackTraceToString().orEmpty()

        val entry = LogEntry(
            type = severity,
            message = formatted,
            stackTrace = exceptionText
        )

        scope.launch {
            synchronized(buffer) { buffer += entry }
            // Entries stay buffered until the session is authenticated.
            if (!Resolver.resolve<ISession>().isAuthenticated()) return@launch

            mutex.withLock {
                // The snapshot is taken under the list lock, so entries appended during slow
                // uploads stay buffered for a later flush instead of being removed unsent.
                val toFlush = synchronized(buffer) { buffer.toList() }
                toFlush.forEach { entry ->
                    val service = Resolver.resolve<ServiceMarker>()
                    RailwayRetry.retry {
                        service.uploadLog(entry)
                    }
                }
                synchronized(buffer) { buffer.removeAll(toFlush) }
            }
        }
    }

    fun formatEntry(severity: LogLevel, message: String, tag: String): String {
        return "timestamp: ${Clock.now()}," + LogFormatter.format(severity, message, tag)
    }
}
