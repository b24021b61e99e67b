package ixvilix.capture

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

internal class NavigateToReviewSuspend(private val navController: NavController, private val viewModel: ReadyToSubmitViewModel) :
        suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Route shape is doneRoute?errorCode?message/RESULT. For example, route "S", error code 3,
        // message "m" and ERROR give "S?3?m/ERROR".
        navController.navigate("${viewModel.doneRoute}" +
                    "?${viewModel.errorCode.value}" +
                    "?${viewModel.message.value}" +
                    "/${viewModel.result.value.name}")
    }
}
