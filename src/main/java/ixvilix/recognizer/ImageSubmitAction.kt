/*
 * Hands each submitted image to the callback in lazyDelegateCallback first, then records it as
 * session.pendingImage.
 */
package ixvilix.recognizer

import ixvilix.documents.CapturedImage

internal class ImageSubmitAction(
    private val session: DocumentCaptureSession
) : (CapturedImage) -> Unit {
    override fun invoke(image: CapturedImage) {
        session.lazyDelegateCallback.value.onEvent(image)
        session.pendingImage = image
    }
}
