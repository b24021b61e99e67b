/*
 * Acts as a function of a DisposableEffectScope that registers an observer on the owner's
 * lifecycle. The observer copies each lifecycle event into a shared MutableState, so composition
 * can react to lifecycle changes. It returns a handle holding the owner and the observer.
 */
package ixvilix.effects

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val state: MutableState<Lifecycle.Event>
) : (DisposableEffectScope) -> LifecycleObserverHandle {

    override fun invoke(scope: DisposableEffectScope): LifecycleObserverHandle =
        observeLifecycle(scope)

    fun observeLifecycle(scope: DisposableEffectScope): LifecycleObserverHandle {
        val observer = LifecycleEventObserver { source, event ->
            onLifecycleEvent(state, source, event)
        }

        // On being added, the observer is caught up to the lifecycle's current state. From then
        // on, each event overwrites state.value, so only the latest event is kept.
        owner.lifecycle.addObserver(observer)

        return LifecycleObserverHandle(owner, observer)
    }

    companion object {
        fun onLifecycleEvent(
            state: MutableState<Lifecycle.Event>,
            owner: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            state.value = event
        }
    }


}
