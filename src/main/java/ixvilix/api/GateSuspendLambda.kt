/*
 * Suspend callback that takes bytes sent and content length, bound to a SessionClient.
 */
package ixvilix.api

class GateSuspendLambda(private val owner: SessionClient) {
    suspend operator fun invoke(bytesSentTotal: Long, contentLength: Long) {
        owner.javaClass
    }
}
