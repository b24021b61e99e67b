/*
 * A suspend (T) -> Unit over a producer channel; once the channel is closed, each call throws.
 */
package ixvilix.callback

import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends each value it is given into the producer's channel, suspending while the channel is full.
 */
class ProducerScopeSender<T>(private val scope: ProducerScope<T>) : suspend (T) -> Unit {
    override suspend fun invoke(value: T) = scope.send(value)
}
