/*
 * One shared tag object; Java gets it from a static getInstance.
 */
package ixvilix.flow

/**
 * A capture event was handed on. One shared instance, emitted on the event flow.
 */
object EventInfo : Tag {
    @JvmStatic
    val instance: EventInfo get() = this
}
