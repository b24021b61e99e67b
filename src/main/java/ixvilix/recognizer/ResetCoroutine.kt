/*
 * Coroutine body that only calls onDetected on the session's recognizer, passing no image or data.
 */
package ixvilix.recognizer

import kotlinx.coroutines.CoroutineScope

internal class ResetCoroutine(
    private val session: DocumentCaptureSession
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        session.recognizer.onDetected()
    }
}
