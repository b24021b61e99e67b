/*
 * Adapts SelfieViewModel.start to the suspend block shape that LaunchedEffect accepts, always
 * passing SelfieStartCallback.
 */
package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import ixvilix.capture.SelfieViewModel

/**
 * Starts the view model's step with a no-op callback; the scope is not used.
 */
internal class SelfieStartEffect(private val target: SelfieViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.start(SelfieStartCallback)
    }
}
