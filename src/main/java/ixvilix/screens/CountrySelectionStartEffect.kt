/*
 * The scope parameter gives the class the same shape as LaunchedEffect's block type, so an
 * instance can be passed to LaunchedEffect directly.
 */
package ixvilix.screens

import kotlinx.coroutines.CoroutineScope
import ixvilix.capture.CountrySelectionViewModel

/**
 * Effect body that starts the step, passing a no-op callback.
 */
internal class CountrySelectionStartEffect(
    private val controller: CountrySelectionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.start(NoOpLambda)
    }
}
