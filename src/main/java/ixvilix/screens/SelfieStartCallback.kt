/*
 * SelfieStartEffect passes this shared instance to SelfieViewModel.start.
 */
package ixvilix.screens

/**
 * This callback does nothing. It is installed where no action should follow.
 */
internal object SelfieStartCallback : Function0<Unit> {
    override fun invoke() {}
}
