package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import ixvilix.capture.SelfieViewModel

/**
 * Replaces the view model's callback with a no-op; the scope is not used.
 */
internal class ResetCoroutine(private val target: SelfieViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.setCallback(NoOpLambda2)
    }
}
