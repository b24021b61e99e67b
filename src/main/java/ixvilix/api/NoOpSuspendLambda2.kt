package ixvilix.api

/**
 * run completes at once for any pair of values, and nothing is recorded.
 */
class NoOpSuspendLambda2(private val state: HostServiceModule) {
    // Upload progress is ignored.
    suspend fun run(first: Long, second: Long) {
    }
}
