package com.ixvilix.docv.core.ui

import ixvilix.api.StepType

/**
 * Tracks which captured images have been uploaded.
 */
public interface IImageManager {

    /**
     * Record an uploaded image of the given step type.
     */
    public fun addUploadedImageType(type: StepType)

    /**
     * Determine if the number of uploaded images matches the number of captured images
     * of the current session.
     */
    public fun isUploadComplete(): Boolean

    /**
     * Return the id of the accepted front image, if any.
     */
    public fun getAcceptedFrontImageId(): String?

    public fun reset()
}
