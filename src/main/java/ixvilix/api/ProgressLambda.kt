package ixvilix.api

/**
 * This only holds its owner. invoke does nothing with the byte counts.
 */
class ProgressLambda(
    private val owner: ServiceLocator
) {
    // Progress updates are ignored
    suspend operator fun invoke(bytesSend: Long, contentLength: Long) {
    }
}
