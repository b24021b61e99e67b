package ixvilix.feedback4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name the same if this class is renamed or moved.
 * Every field except imageId and detectionType has a default, and detectionType must be passed
 * even when null.
 */
@Serializable
@SerialName("com.ixvilix.docvCapture.core.ui.IxvilixImageFeedback")
data class IxvilixImageFeedback(
    // The id of the image captured.
    val imageId: String,
    // Whether the image has acceptable quality.
    val hasAcceptableQuality: Boolean = true,
    // If set to `true`, the image has too much blur.
    val hasBlur: Boolean = false,
    //If set to `true`, the image has too much glare.
    val hasGlare: Boolean = false,
    // Whether the image has a document detected.
    val hasDetection: Boolean = false,
    //The type of detection found on the image.
    val detectionType: DetectionType?,
    // Whether the back side of the document also needs to be captured.
    val requiresBackCapture: Boolean = false,
    //If set to `true`, the document in the image is too close.
    val tooClose: Boolean = false,
    //If set to `true`, the document in the image is too far.
    val tooFar: Boolean = false
)
