package ixvilix.api

/**
 * run completes at once for any pair of values, and nothing is recorded.
 */
class NoOpUploadProgress(private val state: UploadApiService) {
    // Upload progress is ignored.
    suspend fun run(first: Long, second: Long) {
    }
}
