/*
 * Holds the state of one capture step for one CaptureController: the image channel, the debouncer,
 * the captured image and a cancel flag. The controller's concrete type picks both the upload step
 * type and the ISession image slot. During construction, ImageSubmitAction is subscribed to the
 * feedback channel. Once capturedImage is set, addCapturedStep queues it for upload and
 * storeInSession files it in the session.
 */
package ixvilix.recognizer

import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.core.ui.SessionImageType
import ixvilix.api.StepType
import ixvilix.cache.Resolver
import ixvilix.documents.CapturedImage
import ixvilix.feedback3.FrontIdCaptureController
import ixvilix.feedback3.FeedbackChannel
import ixvilix.feedback3.BackIdCaptureController
import ixvilix.feedback3.SelfieCaptureController
import ixvilix.feedback3.CaptureController
import ixvilix.feedback3.PassportCaptureController
import ixvilix.feedback3.collectFeedback
import ixvilix.logging.LogStore
import ixvilix.payload.StepImagePayload
import ixvilix.timer.TimeInitializer
import ixvilix.upload.UploadManager
import ixvilix.upload.UploadManagerImpl

class DocumentCaptureSession(
    delegate: CaptureController
): CaptureSessionMarker, Subscriber {

    val recognizer: CaptureController = delegate

    var cancelled = false

    /**
     * This must be assigned before addCapturedStep runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var capturedImage: CapturedImage
    var pendingImage: CapturedImage? = null

    /**
     * HandlerFactory is not called until this lazy value is first read.
     */
    internal val lazyDelegateCallback = lazy(HandlerFactory(this))
    internal val debouncer = CaptureDebouncer(recognizer)

    init {
        TimeInitializer()
    }

    private val sessionLazy = Resolver.lazyResolve<ISession>()
    private val feedbackLazy = Resolver.lazyResolve<UploadManager>()
    val sessionServiceLazy = Resolver.lazyResolve<LogStore>()

    val feedbackChannel = FeedbackChannel()

    /** The channel that carries this session's images to the recognizer. */
    val recognizerState: FeedbackChannel get() = feedbackChannel

    val logger: LogStore get() = sessionServiceLazy.value

    /**
     * With no else branch, these four types must cover every CaptureController;
     * FrontIdCaptureController and PassportCaptureController both map to the front.
     */
    private val stepType = when (recognizer) {
        is FrontIdCaptureController -> StepType.DOCUMENT_FRONT
        is BackIdCaptureController -> StepType.DOCUMENT_BACK
        is PassportCaptureController -> StepType.DOCUMENT_FRONT
        is SelfieCaptureController -> StepType.SELFIE
    }

    init {
        // This must stay below feedbackChannel's declaration, because Kotlin runs property
        // initializers and init blocks in source order.
        collectFeedback(feedbackChannel, ImageSubmitAction(this))
    }

    fun addCapturedStep() {
        // The cast throws ClassCastException unless the resolved UploadManager is an
        // UploadManagerImpl.
        val uploadManager = feedbackLazy.value as UploadManagerImpl
        val image = capturedImage
        // Each call appends another payload, so calling it twice queues the same image twice.
        uploadManager.pendingSteps.add(StepImagePayload(stepType, image, true))
    }
    fun storeInSession(image: CapturedImage) {
        // Because this when is a statement, a controller of any other type stores nothing;
        // passport images go into the DOCUMENT_FRONT slot.
        when {
            recognizer is FrontIdCaptureController -> sessionLazy.value.capture(SessionImageType.DOCUMENT_FRONT, image)
            recognizer is BackIdCaptureController -> sessionLazy.value.capture(SessionImageType.DOCUMENT_BACK, image)
            recognizer is PassportCaptureController -> sessionLazy.value.capture(SessionImageType.DOCUMENT_FRONT, image)
            recognizer is SelfieCaptureController -> sessionLazy.value.capture(SessionImageType.SELFIE, image)
        }
    }

    /**
     * This only sets the flag; it does not close the channel or stop any running work.
     */
    fun cancel() {
        cancelled = true
    }
}
