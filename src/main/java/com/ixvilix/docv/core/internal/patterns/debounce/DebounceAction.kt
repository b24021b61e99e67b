package com.ixvilix.docv.core.internal.patterns.debounce

import com.ixvilix.docv.core.internal.timer.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvilix.timer.DelayDuration

/**
 *
 * Action that will delay for a time period and then invoke(if another event isn't fired in that period)
 *
 * <note is any action is fired, it will reset the timer and delay again.>
 * */
class DebounceAction<T>(
    val timer: Duration = DEFAULT_TIMEOUT,
    private val onClick: (T) -> Unit
) {

    constructor(timer: Duration, onClick: () -> Unit) : this(timer, { _ -> onClick() })

    companion object {
        val DEFAULT_SCOPE = CoroutineScope(Dispatchers.Default)
        val DEFAULT_TIMEOUT = DelayDuration(300)
    }

    private var job: Job? = null
    /**
     * Starts as the shared default scope. setScope only affects calls made after it.
     */
    private var coroutineScope = DEFAULT_SCOPE

    /**
     * Intended for the no-argument constructor, whose handler ignores its input.
     */
    operator fun invoke() {
        invoke(null as T)
    }


    operator fun invoke(input: T) {
        // Cancelling the pending job restarts the wait, so only the last call within timer reaches
        // onClick.
        job?.cancel()
        job = coroutineScope.launch {
            delay(timer.millis)
            onClick(input)
        }
        job?.start()
    }

    fun setScope(scope: CoroutineScope) {
        coroutineScope = scope
    }
}
