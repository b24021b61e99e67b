/*
 * Provides a suspend callback that takes bytes sent and content length.
 */
package ixvilix.api

class ProgressLambda(
    private val owner: UploadClient
) : suspend (Long, Long) -> Unit {
    // Progress updates are ignored
    override suspend fun invoke(bytesSend: Long, contentLength: Long) {
    }
}
