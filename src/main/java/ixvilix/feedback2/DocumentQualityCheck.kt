package ixvilix.feedback2

import kotlinx.serialization.Serializable

/**
 * Property names must match the JSON keys of the feedback response.
 */
@Serializable
data class DocumentQualityCheck(
    val imageId: String,
    val hasDetection: Boolean,
    val requiresBack: Boolean,
    val isPassport: Boolean,
    val hasBlur: Boolean,
) {
    /** Result with every check unset, returned when the feedback request fails. */
    constructor(imageId: String) : this(imageId, false, false, false, false)
}
