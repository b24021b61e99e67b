/*
 * Starts the FrontIdViewModel and, in the callback given to start, runs FrontIdUpdateCoroutine.
 */
package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixvilix.capture.FrontIdViewModel

internal class SessionSetupCoroutine(private val viewModel: FrontIdViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.start {
            // A fresh scope on Dispatchers.Default, so this launch is not cancelled along with the
            // invoking coroutine.
            CoroutineScope(Dispatchers.Default).launch {
                FrontIdUpdateCoroutine(viewModel).invoke()
            }
        }
    }
}
