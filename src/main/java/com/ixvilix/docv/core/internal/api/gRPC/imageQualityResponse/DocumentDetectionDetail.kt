/*
 * Holds whether the detected document needs its back side and whether it is a passport.
 */
package com.ixvilix.docv.core.internal.api.gRPC.imageQualityResponse

data class DocumentDetectionDetail(
    val requiresBack: Boolean,
    val isPassport: Boolean
)
