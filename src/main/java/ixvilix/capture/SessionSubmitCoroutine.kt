package ixvilix.capture

import androidx.navigation.NavController
import com.ixvilix.docv.core.DocvCore
import com.ixvilix.docv.core.ICore

internal suspend fun runSessionSubmit(
    vm: CaptureViewModel2,
    navController: NavController
) {
    // Submits the session; failures go to ErrorStateHandler and results to NavigateOnUnitLambda.
    (DocvCore.instance as ICore).submitSession()
        .async(ClearErrorFlowSuspend(vm))
        .onFail(ErrorStateHandler(vm))
        .then(NavigateOnUnitLambda(navController, vm))
}
