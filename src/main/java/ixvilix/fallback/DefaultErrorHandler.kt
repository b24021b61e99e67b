/*
 * A single shared ErrorListener that logs each polling Error as a debug PollingFailureMessage in
 * the resolved LogStore.
 */
package ixvilix.fallback

import ixvilix.cache.Resolver
import ixvilix.callback.ErrorListener
import ixvilix.callback.PollingFailureMessage
import ixvilix.logging.LogStore
import ixvilix.logging.debug

internal object DefaultErrorHandler : ErrorListener {

    override fun onError(fail: Error) {
        debug(Resolver.resolve<LogStore>(), PollingFailureMessage(this, fail))
    }
}
