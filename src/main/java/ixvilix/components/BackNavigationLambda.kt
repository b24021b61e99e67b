/*
 * Tracker bookkeeping runs before navigation, so the step is already cancelled when the pop
 * happens. The Boolean result says whether anything was popped.
 */
package ixvilix.components

import androidx.navigation.NavController
import ixvilix.analytics.SimpleMapEntry
import ixvilix.api.StepStatus
import ixvilix.cache.resolve
import ixvilix.config2.ActionStore
import ixvilix.config2.SessionEventTracker

// Marks the current step as cancelled, flags the previous entry as a back navigation and pops the stack.
internal class BackNavigationLambda(val navController: NavController) : () -> Boolean {
    override fun invoke(): Boolean {
        (resolve(ActionStore::class) as SessionEventTracker).apply {
            if (currentStep.isValid()) {
                addData(
                    SimpleMapEntry(
                        "user_action_back_button_navigation",
                        true.toString()
                    )
                )
                updateStepStatus(currentStep.type, StepStatus.CANCELED)
            }
        }
        // The screen being returned to can read this flag from its saved state. If there is no
        // previous entry, the flag is skipped.
        navController.previousBackStackEntry?.savedStateHandle?.set("isBackNavigation", true)
        return navController.popBackStack()
    }
}
