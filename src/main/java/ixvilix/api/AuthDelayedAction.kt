/*
 * A progress callback that receives bytes sent and total length and ignores both.
 */
package ixvilix.api

class AuthDelayedAction : suspend (Long, Long) -> Unit {
    override suspend fun invoke(bytesSentTotal: Long, contentLength: Long) {
    }
}
