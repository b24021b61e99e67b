package ixvilix.recognizer

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ixvilix.feedback4.IxvilixImageFeedback
import ixvilix.documents.CapturedImage
import ixvilix.logging.debug
import ixvilix.model.Face

internal class FaceResultHandler(
    private val deferred: Deferred<Any>,
    private val processor: FaceRecognizer,
    private val image: CapturedImage
) {
    suspend operator fun invoke() {
        // The cast throws if the deferred yields anything other than IxvilixImageFeedback.
        val result = deferred.await() as IxvilixImageFeedback
        if (result.hasDetection) {
            MainScope().launch(block = ResetCoroutine(processor.delegate as DocumentCaptureSession))
        }
        if (!result.hasAcceptableQuality) {
            return
        }

        // Stops the other pending face checks once one frame is good enough.
        processor.scopeContext.cancelChildren()

        val session = processor.delegate as DocumentCaptureSession
        val face = Face(image = image)
        debug(session.sessionServiceLazy.value, OnFaceLabel(face))
        // The channel is closed before the image is stored and passed to storeInSession.
        session.feedbackChannel.close()
        session.capturedImage = image
        session.storeInSession(image)

        MainScope().launch(block = ProcessFaceCoroutine(session, face))
    }
}

/** Handles the checked feedback of one selfie frame, as [FaceResultHandler]. */
internal suspend fun handleFaceResult(deferred: Deferred<Any>, processor: FaceRecognizer, image: CapturedImage) =
    FaceResultHandler(deferred, processor, image)()
