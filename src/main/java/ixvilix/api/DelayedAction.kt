/*
 * A progress callback taking bytes sent and total length; it ignores both values.
 */
package ixvilix.api

class DelayedAction : suspend (Long, Long) -> Unit {
    override suspend fun invoke(bytesSentTotal: Long, contentLength: Long) {
    }
}
