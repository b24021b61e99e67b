package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import ixvilix.capture.DocumentSelectionViewModel

/**
 * Coroutine body that clears the document selection state with a no-op completion callback.
 */
class ClearStateSuspendLambda(private val store: DocumentSelectionViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.clearState(EmptyUnitLambda2)
    }
}
