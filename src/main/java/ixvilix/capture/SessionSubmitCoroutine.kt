package ixvilix.capture

import androidx.navigation.NavController
import com.ixvilix.docv.core.DocvCore

internal suspend fun runSessionSubmit(
    vm: CaptureViewModel2,
    navController: NavController
) {
    // Submits the session; failures go to SubmitErrorHandler and results to PostCaptureConfig.
    DocvCore.instance.submitSession()
        .async(AsyncContext(vm, null))
        .onFail(SubmitErrorHandler(vm))
        .then(PostCaptureConfig(navController, vm))
}
