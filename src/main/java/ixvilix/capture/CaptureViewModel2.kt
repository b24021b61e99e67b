package ixvilix.capture

import androidx.compose.runtime.mutableStateOf
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.sdk.R
import ixvilix.api.StepType
import ixvilix.cache.Resolver
import ixvilix.effects.ActivityFlowHandler
import ixvilix.effects.CaptureUiType
import ixvilix.navigation.DoneScreen

internal class CaptureViewModel2 : FlowViewModel(StepType.VERIFICATION) {
    private val session = Resolver.resolve<ISession>()

    companion object {
        // This when is an expression with no else, so a new CaptureUiType constant will not
        // compile until it is given a title here.
        fun getTitleResId(captureUiType: CaptureUiType) = when(captureUiType) {
            CaptureUiType.FRONT_ID -> R.string.FRONT_ID_TITLE
            CaptureUiType.BACK_ID -> R.string.BACK_ID_TITLE
            CaptureUiType.PASSPORT -> R.string.PASSPORT_TITLE
            CaptureUiType.VISA -> R.string.VISA
            // PASSPORT_OR_VISA shares the front ID title.
            CaptureUiType.PASSPORT_OR_VISA -> R.string.FRONT_ID_TITLE
            CaptureUiType.SELFIE -> R.string.SELFIE_TITLE
        }
    }

    val sessionId = DoneScreen.SessionIdGenerator()

    val progress = mutableStateOf(0)
    val message = mutableStateOf("")

    /**
     * Starts as SUCCESS until a result is set.
     */
    val result = mutableStateOf(ActivityFlowHandler.SUCCESS)
}
