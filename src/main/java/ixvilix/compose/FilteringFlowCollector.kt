/*
 * Passes only DefaultTag emissions on to the wrapped downstream collector; every other Tag is
 * dropped.
 */
package ixvilix.compose

import kotlinx.coroutines.flow.FlowCollector
import ixvilix.flow.DefaultTag
import ixvilix.flow.Tag

internal class FilteringFlowCollector(private val downstream: FlowCollector<Tag>): FlowCollector<Tag> {

    override suspend fun emit(value: Tag) {
        if (value is DefaultTag) {
            downstream.emit(value)
        }
    }
}
