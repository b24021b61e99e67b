/*
 * Runs when the error screen's dismiss button is pressed. It clears the session's error state in a
 * background coroutine and then hands an ERROR result to the hosting activity.
 */
package ixvilix.screens

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixvilix.capture.ActivityResultLambda
import ixvilix.capture.ClearErrorSuspend
import ixvilix.capture.ThemedSessionState
import ixvilix.effects.ActivityFlowHandler

internal class ErrorDismissAction(private val repository: ThemedSessionState, private val activity: Activity) : Function0<Unit> {
    override fun invoke() {
        // A new scope is created on each call and is tied to no lifecycle, so the job keeps
        // running after the screen leaves composition.
        val responseType = ActivityFlowHandler.ERROR
        // Clears the error state off the main thread, then reports an ERROR result with code 100
        // once the job ends, whether it succeeded or failed.
        CoroutineScope(Dispatchers.Default).launch(block = ClearErrorSuspend(viewModel = repository)).invokeOnCompletion(handler = ActivityResultLambda(activity = activity, responseType = responseType, resultCode = 100, resultMessage = "Something not right"))
    }
}
