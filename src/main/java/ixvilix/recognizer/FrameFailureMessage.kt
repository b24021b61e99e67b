/*
 * Lazily builds a log message naming the failing coroutine's context and its throwable.
 */
package ixvilix.recognizer

import kotlin.coroutines.CoroutineContext

internal class FrameFailureMessage(
    private val context: CoroutineContext,
    private val failure: Throwable
) : () -> String {
    override fun invoke() = "Face Recognizer Process Frame Failure: $context - $failure"
}
