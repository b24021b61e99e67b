/*
 * Starts a JurisdictionSelectModel from a suspending function of a CoroutineScope. That is the
 * shape LaunchedEffect's block expects, so an instance can be passed as that block.
 */
package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import ixvilix.capture.JurisdictionSelectModel

class JurisdictionStartEffect(val model: JurisdictionSelectModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes a no-op function as start's argument; the coroutine scope is unused.
        model.start(JurisdictionStartCallback)
    }
}
