/*
 * Holds the state of the verification step's ready-to-submit screen: the shared session, the done
 * route, an error code and message, and a result, plus a title lookup for each capture type.
 */
package ixvilix.capture

import androidx.compose.runtime.mutableStateOf
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.sdk.R
import ixvilix.api.StepType
import ixvilix.cache.Resolver
import ixvilix.effects.ActivityFlowHandler
import ixvilix.effects.CaptureUiType
import ixvilix.navigation.DoneScreen

class ReadyToSubmitViewModel : FlowViewModel(StepType.VERIFICATION) {
    /**
     * Resolved eagerly when the view model is built, so ISession must already be bound by then.
     */
    val session = Resolver.resolve<ISession>()

    companion object {
        // This when is an expression with no else, so a new CaptureUiType constant will not
        // compile until it is given a title here.
        fun getTitleResId(captureUiType: CaptureUiType) = when(captureUiType) {
            CaptureUiType.DOCUMENT_FRONT -> R.string.FRONT_ID_TITLE
            CaptureUiType.DOCUMENT_BACK -> R.string.BACK_ID_TITLE
            CaptureUiType.PASSPORT -> R.string.PASSPORT_TITLE
            CaptureUiType.VISA -> R.string.VISA
            // A travel document shares the front ID title.
            CaptureUiType.TRAVEL_DOCUMENT -> R.string.FRONT_ID_TITLE
            CaptureUiType.SELFIE -> R.string.SELFIE_TITLE
        }
    }

    val doneRoute = DoneScreen.INSTANCE.route

    /**
     * The error code is 0 and the message empty until something sets them.
     */
    val errorCode = mutableStateOf(0)
    val message = mutableStateOf("")

    /**
     * Starts as SUCCESS until a result is set.
     */
    val result = mutableStateOf(ActivityFlowHandler.SUCCESS)
}
