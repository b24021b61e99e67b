/*
 * Upload-progress callback shaped as a suspend (Long, Long) function whose body does nothing with
 * either count.
 */
package ixvilix.api

internal class ControllerCleanupLambda(private val controller: ControllerProvider) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(bytesSent: Long, contentLength: Long) {
        // Upload progress is ignored
    }
}
