/*
 * Passes a Tag downstream only when its runtime class is exactly one of the listed types, so
 * instances of their subclasses are dropped.
 */
package ixvilix.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KClass

internal class TypeFilterCollector(
    private val downstream: FlowCollector<Tag>,
    private val types: List<KClass<*>>
) : FlowCollector<Tag> {
    override suspend fun emit(value: Tag) {
        if (typeFilter(value)) downstream.emit(value)
    }

    private fun typeFilter(value: Tag): Boolean {
        return types.contains(value::class)
    }
}
