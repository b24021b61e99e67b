/*
 * Acts on a retry click according to the current feedback status. For INTERNET it retries the
 * submission with a no-op callback. For TRY_AGAIN it raises the loading flag and retries with a
 * callback that goes to the error screen. Any other status does nothing.
 */
package ixvilix.components

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import ixvilix.api.NetworkStatus.isNetworkAvailable
import ixvilix.cache.Resolver
import ixvilix.feedback.FeedbackState
import ixvilix.payload.SubmitController

internal class RetryClickHandler(private val navController: NavController, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        val status = FeedbackState.status.value
        if (status == SendState.INTERNET) {
            Resolver.resolve(SubmitController::class).retry(NoOpAction)
            // Network availability is checked right after retry is called, and sending is cleared
            // only if a connection is available at that moment.
            if (isNetworkAvailable()) {
                FeedbackState.sending.value = false
            }
        } else if (status == SendState.TRY_AGAIN) {
            state.value = true
            Resolver.resolve(SubmitController::class).retry(LaunchErrorNavigation(navController, state))
        }
    }
}
