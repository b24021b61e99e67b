/*
 * Records document-capture analytics for a capture step by writing named entries into the step's
 * ActionStore. Every method casts that store to SessionEventTracker, so subclasses must supply a
 * store of that type. Recognition time and the auto-or-manual default are added without a flush,
 * while logFailOver and recordCapture end with flushPending after adding their entries. Whether
 * auto or manual keys are written depends on the value of autoCaptureEnabled at the moment each
 * method runs.
 */
package ixvilix.capture

import ixvilix.analytics.CameraEvents
import ixvilix.analytics.EventAttributes
import ixvilix.analytics.SimpleMapEntry
import ixvilix.api.StepType
import ixvilix.config2.ActionStore
import ixvilix.config2.SessionEventTracker
import ixvilix.documents.DocumentImage
import ixvilix.documents.CapturedImage

abstract class AnalyticsCaptureViewModel(type: StepType) : CaptureViewModel(type) {
    protected abstract val analytics: ActionStore

    /**
     * Stores the time as a decimal string under the first-recognition key; for example, 1250
     * becomes "1250".
     */
    fun logFirstRecognitionTime(time: Long) {
        (analytics as SessionEventTracker)
            .addData(
                SimpleMapEntry(
                    "document_first_recognition_time",
                    time.toString()
                )
            )
    }

    /**
     * Run once the front capture step has started: records whether the document capture
     * defaulted to auto or manual capture.
     */
    fun update() = logCaptureDefault()

    /**
     * Writes exactly one of the two defaulted keys, chosen by autoCaptureEnabled, each with the
     * string value "true".
     */
    fun logCaptureDefault() {
        if (autoCaptureEnabled.value) {
            (analytics as SessionEventTracker)
                .addData(
                    SimpleMapEntry(
                        "document_auto_capture_defaulted",
                        true.toString()
                    )
                )
        } else {
            (analytics as SessionEventTracker)
                .addData(
                    SimpleMapEntry(
                        "document_manual_capture_defaulted",
                        true.toString()
                    )
                )
        }
    }

    /**
     * Adds both the fail-over flag and the unable-to-auto-capture flag, then calls flushPending on
     * the tracker returned by the second addData.
     */
    fun logFailOver() {
        (analytics as SessionEventTracker)
            .addData(
                SimpleMapEntry(
                    "document_auto_to_manual_fail_over_occurred",
                    true.toString()
                )
            )
        (analytics as SessionEventTracker)
            .addData(
                SimpleMapEntry(
                    "unable_to_document_auto_capture_occurred",
                    true.toString()
                )
            ).flushPending()
    }

    fun recordCapture(image: CapturedImage, time: Long) {
        // Throws ClassCastException unless the captured image is a DocumentImage.
        val capturedImage = image as DocumentImage

        (analytics as SessionEventTracker).addData(
            CameraEvents.cameraResolutionEvent(
                capturedImage.width,
                capturedImage.height
            )
        ).addData(
            EventAttributes.of(
                "retry_capture_attempt_count",
                attemptCount.toString()
            )
        )

        // With auto capture on, both the occurrence flag and the capture time are added; manual
        // capture adds only its flag, so no time is recorded. Example: auto on, a 1920x1080 image
        // and attemptCount 2 give a resolution event, a retry count of "2", the auto flag and the
        // time, followed by one flush.
        if (autoCaptureEnabled.value) {
            (analytics as SessionEventTracker)
                .addData(
                    EventAttributes.of(
                        "document_auto_capture_occurred",
                        true
                    )
                ).addData(
                    SimpleMapEntry(
                        "document_successful_auto_capture_time",
                        time.toString()
                    )
                )
        } else {
            (analytics as SessionEventTracker)
                .addData(
                    EventAttributes.of(
                        "document_manual_capture_occurred",
                        true
                    )
                )
        }

        (analytics as SessionEventTracker).flushPending()
    }
}
