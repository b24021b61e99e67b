package ixvilix.capture

import androidx.navigation.NavController
import com.ixvilix.docv.core.DocvCore
import com.ixvilix.docv.core.ICore

internal suspend fun runSessionSubmit(
    vm: ReadyToSubmitViewModel,
    navController: NavController
) {
    // Submits the session; a failure is recorded by ErrorStateHandler, then NavigateOnUnitLambda
    // takes either outcome to the done screen.
    (DocvCore.instance as ICore).submitSession()
        .async(ClearErrorFlowSuspend(vm))
        .onFail(ErrorStateHandler(vm))
        .getOrElse { }
        .let(NavigateOnUnitLambda(navController, vm))
}
