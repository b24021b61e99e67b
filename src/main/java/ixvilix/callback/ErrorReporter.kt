/*
 * Handles a polling Error by writing a PollingFailureMessage about it as a debug entry in the
 * resolved LogStore.
 */
package ixvilix.callback

import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.debug

internal class ErrorReporter: ErrorListener {

    override fun onError(fail: Error) {
        debug(Resolver.resolve<LogStore>(), PollingFailureMessage(this, fail))
    }
}
