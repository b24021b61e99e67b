package ixvilix.recognizer

import ixvilix.documents.DocumentListener

internal class ImageSubmitAction(
    private val session: DocumentCaptureSession
) : (DocumentListener) -> Unit {
    override fun invoke(image: DocumentListener) {
        // pendingImage is set after onEvent returns, so the callback still sees the previous
        // value.
        session.lazyDelegateCallback.value.onEvent(image)
        session.pendingImage = image
    }
}
