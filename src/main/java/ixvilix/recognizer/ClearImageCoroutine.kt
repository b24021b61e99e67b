package ixvilix.recognizer

import ixvilix.documents.DocumentListener

internal class ClearImageCoroutine(
    private val session: DocumentCaptureSession,
    private val image: DocumentListener?
) {
    operator fun invoke() {
        // Sends null data; the image itself may also be null.
        session.recognizer.dispatch(image = image, data = null)
    }
}
