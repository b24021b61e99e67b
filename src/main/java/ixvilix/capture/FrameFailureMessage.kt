/*
 * Lazily builds a frame failure log message that names the coroutine context and the throwable.
 */
package ixvilix.capture

import kotlin.coroutines.CoroutineContext

internal class FrameFailureMessage(
    private val context: CoroutineContext,
    private val error: Throwable
) : () -> String {

    override fun invoke(): String {
        return "Image Feedback Frame Failure: $context - $error"
    }
}
