/*
 * Adapts a one-argument function into a LiveData Observer that forwards each changed value to it.
 * Equality and hash code follow the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package ixvilix.capture

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val delegate: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        this.delegate.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return this.delegate == other.functionDelegate
    }

    override fun hashCode(): Int = this.delegate.hashCode()
    override fun getFunctionDelegate(): Function<*> = this.delegate
}
