package ixvilix.recognizer

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ixvilix.model.Document

internal class ShowResultAction(
    private val session: DocumentCaptureSession,
    private val result: Document
) : () -> Unit {
    override fun invoke() {
        session.recognizerState.close()
        session.capturedImage = result.image
        session.storeInSession(image = result.image)

        // A new MainScope for each call that is never cancelled here, so onCaptured runs later,
        // after storeInSession.
        val scope = MainScope()
        scope.launch {
            session.recognizer.onCaptured(
                image = result.image,
                data = result
            )
        }
    }
}
