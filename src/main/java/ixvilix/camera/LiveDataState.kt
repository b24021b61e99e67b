/*
 * Bridges LiveData into Compose: a remembered State, seeded once per LiveData and kept current by
 * an observer tied to the composition's lifecycle owner.
 */
package ixvilix.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes this LiveData for as long as the caller is composed and returns its latest value as
 * Compose state, starting from [initial] until the LiveData has a value. (The compose
 * runtime-livedata artifact is not served here; this is the same observation.)
 */
@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    @Suppress("UNCHECKED_CAST")
    val state = remember(this) { mutableStateOf(if (isInitialized) value as R else initial) }
    // Keyed on both, so a new LiveData or owner removes the old observer and registers a fresh
    // one.
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
