/*
 * Maps each capture step to the overlay's headline and optional sub-text resources, varying by
 * capture type only where the wording differs.
 */
package ixvilix.enumsupport

import com.ixvilix.docv.sdk.R
import ixvilix.effects.CaptureUiType

/** Where a capture screen is in taking its picture; gives the texts of the camera overlay. */
enum class CaptureState {
    /**
     * Both whens are exhaustive without else, so adding a state does not compile until it gets a
     * headline and a sub-text.
     */
    DETECTING, CAPTURING, CAPTURED, MANUAL_CAPTURE, ERROR, FLIP, SUBMISSION;

    /** The headline shown over the camera in this state. */
    fun headlineRes(captureUiType: CaptureUiType): Int = when (this) {
        // Only the positioning prompt names the document, so a new CaptureUiType must be added
        // here too.
        DETECTING -> when (captureUiType) {
            CaptureUiType.DOCUMENT_FRONT -> R.string.CAPTURE_POSITION_FRONT_ID
            CaptureUiType.DOCUMENT_BACK -> R.string.CAPTURE_POSITION_BACK_ID
            CaptureUiType.PASSPORT, CaptureUiType.VISA, CaptureUiType.TRAVEL_DOCUMENT -> R.string.CAPTURE_POSITION_PASSPORT
            CaptureUiType.SELFIE -> R.string.CAPTURE_POSITION_SELFIE
        }
        CAPTURING -> R.string.CAPTURE_HOLD_STILL
        // For example, SELFIE in CAPTURED gives CAPTURE_CHECK_SELFIE, and PASSPORT gives
        // CAPTURE_CHECK_PHOTO.
        CAPTURED, SUBMISSION -> if (captureUiType == CaptureUiType.SELFIE) R.string.CAPTURE_CHECK_SELFIE else R.string.CAPTURE_CHECK_PHOTO
        MANUAL_CAPTURE -> R.string.CAPTURE_MANUAL
        ERROR -> R.string.CAPTURE_AUTO_FAILED
        FLIP -> R.string.CAPTURE_FLIP_ID
    }

    /** The text under the headline, or null when the state has none. */
    fun additionalTextRes(captureUiType: CaptureUiType): Int? = when (this) {
        // Callers must handle null here, because these two states show only a headline.
        DETECTING, CAPTURING -> null
        CAPTURED, SUBMISSION -> if (captureUiType == CaptureUiType.SELFIE) R.string.CAPTURE_CHECK_SELFIE_TEXT else R.string.CAPTURE_CHECK_PHOTO_TEXT
        MANUAL_CAPTURE -> R.string.CAPTURE_MANUAL_TEXT
        ERROR -> R.string.CAPTURE_AUTO_FAILED_TEXT
        FLIP -> R.string.CAPTURE_FLIP_ID_TEXT
    }
}
