/*
 * Broadcasts Tag events through one shared flow that callers emit into and collectors observe.
 */
package com.ixvilix.docv.core.internal.patterns.events

import kotlinx.coroutines.flow.MutableSharedFlow
import ixvilix.flow.Tag

abstract class IEventFlow {

    /**
     * With no replay or buffer, tags emitted while nobody collects are lost.
     */
    val events = MutableSharedFlow<Tag>()

    suspend fun emitEvent(tag: Tag) {
        events.emit(tag)
    }
}
