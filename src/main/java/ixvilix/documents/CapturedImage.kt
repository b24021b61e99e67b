package ixvilix.documents

import android.graphics.Bitmap

/**
 * A captured image; CaptureController.onCaptured takes it as its first argument.
 */
interface CapturedImage {
    /** The image's pixels. */
    val bitmap: Bitmap
}
