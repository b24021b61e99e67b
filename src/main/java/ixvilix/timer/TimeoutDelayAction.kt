/*
 * Suspends for the given duration and then logs a timeout error; if the coroutine is cancelled
 * during the wait, nothing is logged.
 */
package ixvilix.timer

import com.ixvilix.docv.core.internal.timer.Duration
import kotlinx.coroutines.delay
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.error

suspend fun timeoutDelayAction(duration: Duration) {
    delay(duration.millis)
    Resolver.get(LogStore::class).error(TimeoutMessage(duration))
}
