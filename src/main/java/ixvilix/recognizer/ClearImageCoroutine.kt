package ixvilix.recognizer

import kotlinx.coroutines.CoroutineScope
import ixvilix.documents.CapturedImage

internal class ClearImageCoroutine(
    private val session: DocumentCaptureSession,
    private val image: CapturedImage
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Sends null data: the held-back image is the capture, with no recognition result.
        session.recognizer.onCaptured(image = image, data = null)
    }
}
