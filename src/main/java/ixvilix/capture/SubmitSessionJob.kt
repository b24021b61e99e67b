package ixvilix.capture

import com.ixvilix.docv.core.DocvCore
import com.ixvilix.docv.core.ICore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ixvilix.context.EmptyContext
import ixvilix.effects.ActivityFlowHandler

class SubmitSessionJob(
    val viewModel: DocumentFrontViewModel,
) {


    suspend fun run() {
        // On failure, the error code is stored in errorCode and the message and ERROR are set.
        // The report then combines them as doneRoute?code?message/TYPE.
        (DocvCore.instance as ICore).submitSession().onFail { errorObj ->
            viewModel.errorCode.value = errorObj.code
            viewModel.errorMessage.value = errorObj.message.toString()
            viewModel.responseType.value = ActivityFlowHandler.ERROR
        }.getOrElse { EmptyContext.instance }.let {
            // The reporter is called on the main dispatcher, after a success or a failure.
            MainScope().launch {
                viewModel.onResult(
                    "${viewModel.doneRoute}?${viewModel.errorCode.value}?${viewModel.errorMessage.value}/${viewModel.responseType.value.name}"
                )
            }
        }
    }
}
