/*
 * Suspend callback that ignores its context and calls finish(null) on the ready-to-submit view
 * model.
 */
package ixvilix.capture

import ixvilix.context.BaseContext

internal class ClearErrorFlowSuspend(private val viewModel: ReadyToSubmitViewModel) :
        suspend (BaseContext) -> Unit {

    override suspend operator fun invoke(context: BaseContext) {
        viewModel.finish(null)
    }
}
