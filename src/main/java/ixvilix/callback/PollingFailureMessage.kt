/*
 * Builds the failure text lazily on each call, naming the listener's runtime class and the polling
 * error.
 */
package ixvilix.callback

class PollingFailureMessage(
    private val poller: ErrorListener,
    private val error: Error,
) : () -> String {
    override fun invoke(): String {
        return "${poller::class.simpleName} Polling failure: $error"
    }
}
