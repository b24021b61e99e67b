/*
 * Singleton tag; @JvmStatic lets Java fetch it through a static getInstance.
 */
package ixvilix.flow

/**
 * The connection is back; queued items are being sent again. One shared instance, emitted on the event flow.
 */
object ConnectedEvent : Tag {
    @JvmStatic
    val instance: ConnectedEvent get() = this
}
