package ixvilix.recognizer

internal class ResetCoroutine(
    private val session: DocumentCaptureSession
) {
    operator fun invoke() {
        // Only restarts the recognizer; no other session field changes here.
        session.recognizer.start()
    }
}
