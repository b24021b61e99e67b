/*
 * Coroutine body that reports a face to the session's recognizer as a capture, with the face's
 * image and the face as data.
 */
package ixvilix.recognizer

import kotlinx.coroutines.CoroutineScope
import ixvilix.model.Face

internal class ProcessFaceCoroutine(
    private val session: DocumentCaptureSession,
    private val face: Face
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        session.recognizer.onCaptured(
            image = face.image,
            data = face
        )
    }
}
