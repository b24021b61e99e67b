package ixvilix.capture

import androidx.navigation.NavController
import com.ixvilix.docv.core.DocvCore

internal suspend fun runSessionSubmit(
    vm: CaptureViewModel2,
    navController: NavController
) {
    // Submits the session; failures go to ErrorStateHandler and results to NavigateOnUnitLambda.
    DocvCore.instance.submitSession()
        .async(ClearErrorFlowSuspend(vm))
        .onFail(ErrorStateHandler(vm))
        .then(NavigateOnUnitLambda(navController, vm))
}
