package ixvilix.recognizer

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ixvilix.feedback4.IxvilixImageFeedback
import ixvilix.documents.DocumentListener
import ixvilix.logging.debug
import ixvilix.model.Face

internal class FaceResultHandler(
    private val deferred: Deferred<Any>,
    private val processor: FaceRecognizer,
    private val image: DocumentListener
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

        val a = processor.delegate as DocumentCaptureSession
        val r1 = Face(image = image)
        debug(a.sessionServiceLazy.value, OnFaceLabel(r1))
        // The channel is closed before the image is stored and passed to capture2.
        a.feedbackChannel.close()
        a.capturedImage = image
        a.capture2(image)

        MainScope().launch(block = ProcessFaceCoroutine(a, r1))
    }
}

/** Handles the checked feedback of one selfie frame, as [FaceResultHandler]. */
internal suspend fun handleFaceResult(deferred: Deferred<Any>, processor: FaceRecognizer, image: DocumentListener) =
    FaceResultHandler(deferred, processor, image)()
