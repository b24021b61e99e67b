package com.ixvilix.docv.core.ui

/**
 * Kinds of images captured in a session.
 */
public enum class SessionImageType {
    /**
     * Keys for captured images and markers for uploaded ones.
     */
    DOCUMENT_FRONT,

    DOCUMENT_BACK,

    SELFIE,
}
