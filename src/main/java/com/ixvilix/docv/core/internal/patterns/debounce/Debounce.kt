/*
 * Turns a plain or one-argument callback into a debounced version backed by its own
 * DebounceAction. Repeated calls to the returned lambda within the timeout cancel the pending run,
 * so only the last call reaches the original callback.
 */
package com.ixvilix.docv.core.internal.patterns.debounce

import com.ixvilix.docv.core.internal.timer.Duration
import kotlinx.coroutines.CoroutineScope

/**
 * Extension class creator helper for debouncing functions
 * */
fun (() -> Unit).debounce(
    timeout: Duration = DebounceAction.DEFAULT_TIMEOUT,
    scope: CoroutineScope? = null
): (() -> Unit) {

    val debounceAction = DebounceAction<Any?>(timer = timeout, onClick = this).apply {
        // Without a scope, the action keeps its default Dispatchers.Default scope.
        if (scope != null) {
            setScope(scope)
        }
    }

    return {
        debounceAction()
    }
}

fun <T> ((T) -> Unit).debounce(
    timeout: Duration = DebounceAction.DEFAULT_TIMEOUT,
    scope: CoroutineScope? = null
): ((T) -> Unit) {

    val debounceAction = DebounceAction<T>(timer = timeout, onClick = this).apply {
        if (scope != null) {
            setScope(scope)
        }
    }

    return {
        debounceAction(it)
    }
}
