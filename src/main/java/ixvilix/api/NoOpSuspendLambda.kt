package ixvilix.api

/**
 * Matches the progress callback shape of bytes sent and total length, but ignores both.
 */
class NoOpSuspendLambda(private val owner: AuthProvider) : suspend (Long, Long) -> Unit {
    // Upload progress is not reported.
    override suspend fun invoke(bytesSentTotal: Long, contentLength: Long) {
    }
}
