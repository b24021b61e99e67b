/*
 * Base for flow steps that reports each step's lifecycle to the session tracker. start writes a
 * debug log, marks the step STARTED and then runs the callback synchronously. finish optionally
 * adds an event and then marks the step COMPLETED.
 */
package ixvilix.capture

import androidx.lifecycle.ViewModel
import ixvilix.api.StepStatus
import ixvilix.api.StepType
import ixvilix.cache.Resolver
import ixvilix.config2.ActionStore
import ixvilix.config2.SessionEventTracker
import ixvilix.logging.LogStore
import ixvilix.logging.debug
import ixvilix.timing.KeyedValue

abstract class FlowViewModel(val type: StepType) : ViewModel() {
    companion object {
        const val ZERO = 0
    }

    @JvmField internal val handler = Resolver.lazyResolve<LogStore>()
    /**
     * Resolved on first access; every use casts it to SessionEventTracker.
     */
    private val analytics by Resolver.lazyResolve<ActionStore>()

    var onResult: (String) -> Unit = { _ -> }

    /** The step this screen captures, as [type]. */
    open val stepType: StepType get() = type

    /**
     * Returns the lambda held now; assigning onResult later does not change a reference that was
     * already returned.
     */
    fun getStateLambda(): (String) -> Unit = onResult

    open fun start(callback: () -> Unit) {
        debug(handler.value, InitScreenMessage(this))
        (analytics as SessionEventTracker).updateStepStatus(type, StepStatus.STARTED)
        callback()
    }

    /** Records an event of this step without changing the step's status. */
    fun trackEvent(event: KeyedValue) {
        (analytics as SessionEventTracker).addData(event)
    }

    fun finish(event: KeyedValue? = null) {
        event?.let { (analytics as SessionEventTracker).addData(it) }

        (analytics as SessionEventTracker).updateStepStatus(type, StepStatus.COMPLETED)
    }
}
