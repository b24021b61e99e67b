/*
 * Suspending start step that hands EmptyUnitAction to IntroViewModel.start.
 */
package ixvilix.screens

import ixvilix.capture.IntroViewModel

class LaunchInitCoroutine(
    private val viewModel: IntroViewModel
) {
    suspend operator fun invoke() {
        viewModel.start(EmptyUnitAction)
    }
}
