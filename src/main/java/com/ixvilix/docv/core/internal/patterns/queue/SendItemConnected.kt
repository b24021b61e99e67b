/*
 * Resolves the shared event flow from the Resolver and emits a ConnectedEvent on it; the queue
 * receiver itself is not read.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import com.ixvilix.docv.core.internal.patterns.events.IEventFlow
import ixvilix.cache.Resolver
import ixvilix.flow.ConnectedEvent

internal suspend fun OperationalQueue.sendItemConnected() {
    val eventFlow: IEventFlow = Resolver.resolve()
    eventFlow.emitEvent(ConnectedEvent)
}
