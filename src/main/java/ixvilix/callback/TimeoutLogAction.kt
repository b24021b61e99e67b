package ixvilix.callback

import ixvilix.logging.error

/**
 * The logger is read through loggerProvider.value each time this runs.
 */
class TimeoutLogAction(private val pollingTask: PollingTask) : () -> Unit {
    override fun invoke() {
        pollingTask.loggerProvider.value.error { "ImageUploadStatus Timeout" }
    }
}
