package com.ixvilix.docv.core.ui

/**
 * Possible outcomes of a verification.
 */
public enum class VerifiedStatus {
    /**
     * Values emitted through the session's verification status flow.
     */
    ACCEPTED,
    DECLINED,
    REVIEW,
    ERROR
}
