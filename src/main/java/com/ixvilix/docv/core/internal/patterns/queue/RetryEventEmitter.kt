/*
 * Runs as a suspend block that resolves the IEventFlow service and emits ConnectedEvent on it,
 * finishing when emitEvent returns.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import com.ixvilix.docv.core.internal.patterns.events.IEventFlow
import kotlinx.coroutines.CoroutineScope
import ixvilix.cache.Resolver
import ixvilix.flow.ConnectedEvent

internal class RetryEventEmitter : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = Resolver.resolve(IEventFlow::class).emitEvent(ConnectedEvent)
}
