/*
 * Launches StateReporter for the target on a new MainScope and returns the Job; the passed context
 * is ignored.
 */
package ixvilix.capture

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ixvilix.context.BaseContext

internal class ResultLauncher(private val target: SelfieViewModel) : (BaseContext) -> Job? {
    override fun invoke(context: BaseContext): Job =
        MainScope().launch {
            StateReporter(target)()
        }
}
