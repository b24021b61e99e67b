/*
 * Holds two Compose state values, written by StatusCollector, telling whether sending is underway
 * and its SendState.
 */
package ixvilix.feedback

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ixvilix.components.SendState

object FeedbackState {
    val sending: MutableState<Boolean> = mutableStateOf(false)
    val status: MutableState<SendState> = mutableStateOf(SendState.SENDING)
}
