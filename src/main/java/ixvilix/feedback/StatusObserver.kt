/*
 * Runs the feedback status loop: it enables DefaultEventSource.instance, narrows its IEventFlow
 * events to the four tags StatusCollector handles, and feeds them to that collector, suspending
 * until collection stops.
 */
package ixvilix.feedback

import com.ixvilix.docv.core.internal.patterns.events.IEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.takeWhile
import ixvilix.flow.CompletedEvent
import ixvilix.flow.ConnectedEvent
import ixvilix.flow.EventInfo
import ixvilix.flow.ItemFailedEvent
import ixvilix.flow.ListFilteredFlow
import ixvilix.flow.Tag

internal object StatusObserver {
    suspend fun observe() {
        val listener = DefaultEventSource.instance
        // Set before collecting; takeWhile checks this flag for each arriving tag, so clearing it
        // ends observe only when the next tag comes in.
        listener.enabled = true
        val registry = listener.eventFlow.value as IEventFlow
        val events = ListFilteredFlow(registry.events, listOf(
            EventInfo::class,
            ConnectedEvent::class,
            ItemFailedEvent::class,
            CompletedEvent::class
        ))
        // Keeps collecting only while the source stays enabled
        (events as Flow<Tag>).takeWhile { DefaultEventSource.instance.enabled }.collect(StatusCollector.instance)
    }
}
