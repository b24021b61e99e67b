/*
 * Takes a Unit and launches NavigateToReviewSuspend in a new MainScope on the main dispatcher,
 * returning the Job so callers can join or cancel it.
 */
package ixvilix.capture

import androidx.navigation.NavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class NavigateOnUnitLambda (private val navController: NavController, private val viewModel: ReadyToSubmitViewModel) : (Unit) -> Job {

    override operator fun invoke(it: Unit) =
        MainScope().launch {
            NavigateToReviewSuspend(navController, viewModel).invoke(this)
        }
}
