/*
 * Click callback that asks the intro view model to navigate onward through the given
 * NavController.
 */
package ixvilix.screens

import androidx.navigation.NavController
import ixvilix.capture.IntroViewModel

class NavigateOnClickLambda(
    private val viewModel: IntroViewModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        viewModel.navigateNext(navController)
    }
}
