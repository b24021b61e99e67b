/*
 * Suspend upload-progress callback given bytes sent and total bytes; ignores both.
 */
package ixvilix.api

class RequestProgressHandler(val service: PkceAuthModule) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(bytesSentTotal: Long, totalBytes: Long) {
        // Progress callback

    }

}
