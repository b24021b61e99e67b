package ixvilix.capture

import com.ixvilix.docv.core.response.errors.external.IxvilixError
import ixvilix.effects.ActivityFlowHandler

/**
 * Copies a IxvilixError's code and message into view model state, then sets the result to ERROR.
 */
class ErrorStateHandler(private val viewModel: ReadyToSubmitViewModel) :
        Function1<IxvilixError, Unit> {

    override operator fun invoke(error: IxvilixError) {
        viewModel.errorCode.value = error.code
        viewModel.message.value = error.message.toString()
        viewModel.result.value = ActivityFlowHandler.ERROR
    }
}
