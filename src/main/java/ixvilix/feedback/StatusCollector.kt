/*
 * Translates each event tag it receives into the shared FeedbackState: EventInfo, ConnectedEvent
 * and ItemFailedEvent set sending to true with status SENDING, INTERNET or TRY_AGAIN, and
 * CompletedEvent sets sending to false and status back to SENDING. Tags are compared with each
 * class's singleton instance, and any other tag leaves both values unchanged.
 */
package ixvilix.feedback

import kotlinx.coroutines.flow.FlowCollector
import ixvilix.components.SendState
import ixvilix.flow.CompletedEvent
import ixvilix.flow.ConnectedEvent
import ixvilix.flow.EventInfo
import ixvilix.flow.ItemFailedEvent
import ixvilix.flow.Tag

internal class StatusCollector: FlowCollector<Tag> {
    companion object {
        val instance = StatusCollector()
    }

    override suspend fun emit(value: Tag) {
        if (value == EventInfo.instance) {
            FeedbackState.status.value = SendState.SENDING
            FeedbackState.sending.value = true
        } else if (value == ConnectedEvent.instance) {
            FeedbackState.status.value = SendState.INTERNET
            FeedbackState.sending.value = true
        } else if (value == ItemFailedEvent.instance) {
            FeedbackState.status.value = SendState.TRY_AGAIN
            FeedbackState.sending.value = true
        } else if (value == CompletedEvent.instance) {
            FeedbackState.status.value = SendState.SENDING
            FeedbackState.sending.value = false
        }
    }
}
