package com.ixvilix.docv.core.ui

import ixvilix.api.StepType
import ixvilix.cache.lazyResolve
import ixvilix.logging.LogStore

/**
 * Tracks the image types uploaded in the current session.
 */
internal class ImageManager : IImageManager {

    /**
     * Every step type other than the document-back and selfie steps and their uploads is counted
     * as a front image.
     */
    override fun addUploadedImageType(type: StepType) {
        when (type) {
            StepType.DOCUMENT_BACK, StepType.REVERSE_DOCUMENT_UPLOAD -> uploadedImages.add(SessionImageType.DOCUMENT_BACK)
            StepType.SELFIE, StepType.SELFIE_UPLOAD -> uploadedImages.add(SessionImageType.SELFIE)
            else -> uploadedImages.add(SessionImageType.DOCUMENT_FRONT)
        }
    }

    public override fun getAcceptedFrontImageId(): String? = frontImageId

    public override fun isUploadComplete(): Boolean = with(session) {
        // A repeated type counts once, as totalCaptured counts captured image types. Two front
        // uploads plus one selfie give 2, against 2 captured types.
        uploadedImages.size == totalCaptured()
    }

    /**
     * Remove all accepted uploads and allow the upload process to restart.
     */
    public override fun reset() {
        uploadedImages.clear()
        frontImageId = null
    }

    private val session: ISession by lazyResolve(ISession::class)

    private val logger: LogStore by lazyResolve(LogStore::class)

    /**
     * Id of the accepted front image.
     */
    private var frontImageId: String? = null

    /**
     * Image types uploaded in this session; cleared by [reset].
     */
    private val uploadedImages: HashSet<SessionImageType> = hashSetOf()
}
