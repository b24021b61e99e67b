/*
 * Implements Listener and holds a coroutine dispatcher, a debug-only flag and the shared
 * DefaultErrorHandler as its error listener.
 */
package ixvilix.callback

import kotlinx.coroutines.CoroutineDispatcher
import ixvilix.fallback.DefaultErrorHandler

class CaptureConfigSource(
    private val dispatcher: CoroutineDispatcher,
    private val debugOnly: Boolean
) : Listener {

    private val errorListener: ErrorListener = DefaultErrorHandler
}
