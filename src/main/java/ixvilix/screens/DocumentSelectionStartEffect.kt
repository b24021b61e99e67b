/*
 * The function type matches LaunchedEffect's block, so formsView passes an instance directly. The
 * suspending start call then runs in that effect's coroutine.
 */
package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import ixvilix.capture.DocumentSelectionViewModel

/**
 * Coroutine body that starts the document selection step with a no-op completion callback.
 */
class DocumentSelectionStartEffect(private val store: DocumentSelectionViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.start(DocumentSelectionStartCallback)
    }
}
