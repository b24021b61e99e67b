/*
 * Pairs a captured face image with an optional bounding box as a serializable recognition result,
 * encoded under the fixed serial name instead of the class name.
 */
package ixvilix.model

import ixvilix.documents.CapturedImage
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixvilix.docv.core.internal.recognition.model.Face")
data class Face(
    val image: @Polymorphic CapturedImage,
    val boundingBox: @Serializable(with = BoundingBoxSerializer::class) BoundingBox? = null
) : RecognitionResult {
    companion object
}
