/*
 * Handles a submit click. It records a timestamped submit event with the session tracker, then
 * fires a capture event on a background coroutine. It then starts polling, and the polling's
 * completion callback is built from the NavController and view model.
 */
package ixvilix.screens

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixvilix.analytics.SimpleMapEntry
import ixvilix.cache.Resolver
import ixvilix.callback.PollingTask
import ixvilix.capture.ReadyToSubmitViewModel
import ixvilix.capture.EmptyUnitLambda
import ixvilix.capture.EmitCaptureEventSuspend
import ixvilix.capture.NavigateLaunchLambda
import ixvilix.config2.ActionStore
import ixvilix.config2.SessionEventTracker

internal class SubmitButtonClickAction(private val navController: NavController, private val viewModel: ReadyToSubmitViewModel) : () -> Unit {
    override fun invoke() {
        val actionStore = Resolver.resolve<ActionStore>()
        val timestamp = System.currentTimeMillis()
        val timestampText = timestamp.toString()
        val event = SimpleMapEntry("submit_button_clicked", timestampText)
        (actionStore as SessionEventTracker).addData(event)
        val scope = CoroutineScope(context = Dispatchers.Default)
        val emitEvent = EmitCaptureEventSuspend()
        scope.launch(block = emitEvent)
        val pollingTask = PollingTask()
        // Polling starts immediately and does not wait for the launched emission to finish.
        pollingTask.startPolling(onPollStart = EmptyUnitLambda, onComplete = NavigateLaunchLambda(navController = navController, viewModel = viewModel))

    }
}
