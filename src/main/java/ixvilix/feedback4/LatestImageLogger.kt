/*
 * Builds its log line only when invoked, embedding the feedback or null.
 */
package ixvilix.feedback4

class LatestImageLogger(val feedback: IxvilixImageFeedback?) : () -> String {
    override fun invoke(): String {
        return "IxvilixImageFeedbackFlow getLatestImage():  $feedback"
    }
}
