/*
 * Suspend callback that ignores its scope and emits EventInfo on the IEventFlow, which is resolved
 * anew at each call.
 */
package ixvilix.capture

import com.ixvilix.docv.core.internal.patterns.events.IEventFlow
import kotlinx.coroutines.CoroutineScope
import ixvilix.cache.resolve
import ixvilix.flow.EventInfo

internal class EmitCaptureEventSuspend : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        resolve<IEventFlow>().emitEvent(EventInfo)
    }
}
