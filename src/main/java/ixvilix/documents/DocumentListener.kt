package ixvilix.documents

import android.graphics.Bitmap

/**
 * A captured image; NodeController.onCaptured takes it as its first argument.
 */
interface DocumentListener {
    /** The image's pixels. */
    val bitmap: Bitmap
}
