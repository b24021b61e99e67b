/*
 * Matches the (sent, total) callback shape that onUpload and onDownload accept, and does nothing
 * with either value.
 */
package ixvilix.api

/**
 * Suspend callback taking two Long values that completes immediately.
 */
class StepUpdateUploadListener(private val owner: ApiConfig) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(current: Long, total: Long) {
        // Both values are ignored.
    }
}
