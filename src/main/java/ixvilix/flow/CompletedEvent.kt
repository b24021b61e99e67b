/*
 * A singleton tag that can be matched by identity; Java reads it through getInstance.
 */
package ixvilix.flow

/**
 * Every queued item was sent. One shared instance, emitted on the event flow.
 */
object CompletedEvent : Tag {
    @JvmStatic
    val instance: CompletedEvent get() = this
}
