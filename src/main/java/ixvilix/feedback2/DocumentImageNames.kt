package ixvilix.feedback2

import ixvilix.documents.DocumentImage

/** The id the backend knows this image by, as the feedback client names it. */
internal val DocumentImage.id: String get() = imageId

/** The id the backend knows this image by, as the feedback client's log names it. */
internal fun DocumentImage.getImageId(): String = imageId

/** The PNG bytes of this image, as they are sent for feedback and uploaded to a step. */
fun DocumentImage.toPngBytes(): ByteArray = toByteArray()
