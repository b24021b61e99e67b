/*
 * Picks the frame callback from the session's recognizer type. A selfie controller gets
 * FaceRecognizer, while front ID, back ID and passport controllers share DocumentProcessor.
 */
package ixvilix.recognizer

import ixvilix.feedback3.FrontIdCaptureController
import ixvilix.feedback3.BackIdCaptureController
import ixvilix.feedback3.SelfieCaptureController
import ixvilix.feedback3.PassportCaptureController

internal class HandlerFactory(
    private val session: DocumentCaptureSession
) : () -> Callback {
    override fun invoke() = when (session.recognizer) {
        is SelfieCaptureController -> FaceRecognizer(session)
        is FrontIdCaptureController, is BackIdCaptureController, is PassportCaptureController -> DocumentProcessor(session)
    }
}
