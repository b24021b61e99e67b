package ixvilix.callback

import ixvilix.logging.error

/**
 * The session logger is read through sessionProvider.value each time this runs.
 */
class TimeoutLogAction(private val tracker: PollingTask) : () -> Unit {
    override fun invoke() {
        tracker.sessionProvider.value.error { "ImageUploadStatus Timeout" }
    }
}
