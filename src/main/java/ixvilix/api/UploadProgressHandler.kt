/*
 * Suspend upload-progress callback given bytes sent and total bytes; ignores both.
 */
package ixvilix.api

class UploadProgressHandler(val config: ApiService) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(bytesSentTotal: Long, totalBytes: Long) {
        // Progress callback

    }

}
