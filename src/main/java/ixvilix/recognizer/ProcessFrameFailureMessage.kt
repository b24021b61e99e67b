/*
 * Builds a recognizer failure text from a coroutine context and a throwable, only when invoked.
 */
package ixvilix.recognizer

import kotlin.coroutines.CoroutineContext

internal class ProcessFrameFailureMessage(
    private val context: CoroutineContext,
    private val error: Throwable
): () -> String {
    override fun invoke(): String = "Document Recognizer Process Frame Failure: $context - $error"
}
