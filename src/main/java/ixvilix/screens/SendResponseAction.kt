/*
 * Finishes a capture flow by marking feedback as sending, then clearing the session error in the
 * background and returning the result to the activity once that work ends. The constructor fixes
 * the activity, response type, code and message, and they are read only when the action runs.
 */
package ixvilix.screens

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixvilix.capture.ActivityResultLambda
import ixvilix.capture.ClearErrorSuspend
import ixvilix.capture.ThemedSessionState
import ixvilix.components.SendState
import ixvilix.effects.ActivityFlowHandler
import ixvilix.feedback.DefaultEventSource
import ixvilix.feedback.FeedbackState

class SendResponseAction(
    private val model: ThemedSessionState,
    private val activity: Activity,
    private val responseType: ActivityFlowHandler,
    private val code: Int,
    private val responseMessage: String):()->Unit {
    override fun invoke() {
        // These updates run on the calling thread before the coroutine starts, so observers
        // already see SENDING and a disabled event source when the background work begins.
        DefaultEventSource.instance.enabled = false
        FeedbackState.sending.value = false
        FeedbackState.status.value = SendState.SENDING

        // A new scope on the Default dispatcher runs ClearErrorSuspend with the model, and
        // invokeOnCompletion runs the result lambda when that job ends, whether it completed,
        // failed or was cancelled.
        CoroutineScope(Dispatchers.Default).launch(
            block = ClearErrorSuspend(model)
        ).invokeOnCompletion(
            ActivityResultLambda(
                activity,
                responseType,
                code,
                responseMessage
            )
        )
    }
}
