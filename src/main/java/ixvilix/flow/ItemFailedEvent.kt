/*
 * Singleton tag that can be compared by identity; Java reaches it through getInstance.
 */
package ixvilix.flow

/**
 * A queued item failed to send. One shared instance, emitted on the event flow.
 */
object ItemFailedEvent : Tag {
    @JvmStatic
    val instance: ItemFailedEvent get() = this
}
