package ixvilix.flow

import com.ixvilix.docv.core.internal.patterns.events.IEventFlow

/**
 * The event flow the SDK shares: one SharedFlow of tags for every emitter and collector.
 */
class EventFlowImpl : IEventFlow()
