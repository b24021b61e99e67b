/*
 * Starts runSessionSubmit on Dispatchers.Default in a fresh scope and returns at once; the
 * trailing let drops the Job, so invoke returns Unit.
 */
package ixvilix.capture

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NavigateLaunchLambda (private val navController: NavController, private val viewModel: ReadyToSubmitViewModel) : () -> Unit {

    override operator fun invoke(): Unit =
        CoroutineScope(Dispatchers.Default).launch {
            runSessionSubmit(viewModel, navController)
        }.let { }
}
