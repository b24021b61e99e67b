package ixvilix.recognizer

import ixvilix.model.Face

internal class ProcessFaceCoroutine(
    private val session: DocumentCaptureSession,
    private val face: Face
) {
    operator fun invoke() {
        // The face travels as data together with its own image.
        session.recognizer.dispatch(
            image = face.image,
            data = face
        )
    }
}
