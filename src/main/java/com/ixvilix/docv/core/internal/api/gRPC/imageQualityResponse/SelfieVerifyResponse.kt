/*
 * Holds the flags reported for a selfie image and reduces them to the single pass or fail result
 * that ImageVerifyResponse asks for.
 */
package com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse

import com.ixvilix.docv.core.internal.api.gRPC.ImageVerifyResponse

data class SelfieVerifyResponse(
    val canBeProcessed: Boolean,
    val noFace: Boolean,
    val multipleFaces: Boolean,
    val poorImageQuality: Boolean,
    val tampering: Boolean,
) : ImageVerifyResponse {

    private fun isVerified(): Boolean {
        // Passing needs canBeProcessed true and every problem flag false.
        return (canBeProcessed && !noFace && !multipleFaces
                && !poorImageQuality && !tampering)
    }

    override fun verifySuccess(): Boolean {
        return isVerified()
    }
}
