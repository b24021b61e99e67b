/*
 * Keeps a sliding window of the last 20 image feedback frames and reduces it to one capture state.
 * Each frame can raise several tallies; the state is the highest-priority threshold whose tally
 * reaches its share of the window, with NONE as the fallback. Call addFeedback per frame, then
 * currentFeedback or feedbackStateString.
 */
package com.ixvilix.docv.core.internal.api.gRPC

import ixvilix.feedback4.IxvilixImageFeedback

class FeedbackResult {
    private val feedbackList = mutableListOf<IxvilixImageFeedback>()

    enum class Threshold (val minOutputRatio: Float, val priority: Int) {
        SUCCESS(0.3f,10),
        TOO_CLOSE(0.05f,9),
        TOO_FAR(0.05f,8),
        DETECTION(0.05f,6),
        BLUR(0.2f, 7),
        NONE(0.0f,0),
        ;

        // The minimum uses the full window size, not how many frames are held: SUCCESS needs 0.3 ×
        // 20 = 6 frames even when only 4 are buffered.
        fun isAboveThreshold(count: Int) = count >= minOutputRatio * FEEDBACK_SIZE

        companion object {
            const val FEEDBACK_SIZE = 20

            /**
             * The priorities give SUCCESS, TOO_CLOSE, TOO_FAR, BLUR, DETECTION, NONE, which
             * differs from the declaration order.
             */
            val prioritized = values().sortedByDescending {
                it.priority
            }
        }
    }

    fun addFeedback(feedback: IxvilixImageFeedback): FeedbackResult {
        // Drops the oldest frame first, so the list never holds more than 20.
        if (feedbackList.size == Threshold.FEEDBACK_SIZE)
            feedbackList.removeAt(0)

        feedbackList.add(feedback)

        return this
    }

    private fun feedbackCounts(): Count {
        val count = Count()

        for (feedback in feedbackList) {
            // An acceptable frame counts toward both SUCCESS and DETECTION; the other three
            // tallies need a detection as well as the flagged problem.
            if (feedback.hasAcceptableQuality) {
                count.addCount(Threshold.SUCCESS)
                count.addCount(Threshold.DETECTION)
            }

            if (feedback.tooClose && feedback.hasDetection)
                count.addCount(Threshold.TOO_CLOSE)

            if (feedback.tooFar && feedback.hasDetection)
                count.addCount(Threshold.TOO_FAR)

            if (feedback.hasBlur && feedback.hasDetection)
                count.addCount(Threshold.BLUR)
        }
        return count
    }

    fun currentFeedback(): Threshold {
        val counts = feedbackCounts()

        // Example: 5 acceptable and 2 too-close frames, SUCCESS needs 6 and fails, TOO_CLOSE needs
        // 0.05 × 20 = 1 and wins.
        return Threshold.prioritized.first { t ->
            t.isAboveThreshold(counts.get(t))
        }
    }

    fun feedbackStateString(): String {
        val feedback = currentFeedback()

        return when(feedback) {
            Threshold.SUCCESS -> "SUCCESS"
            Threshold.TOO_CLOSE -> "TOO_CLOSE"
            Threshold.TOO_FAR -> "TOO_FAR"
            Threshold.BLUR -> "BLUR"
            // DETECTION is reported under the name CAPTURING.
            Threshold.DETECTION -> "CAPTURING"
            Threshold.NONE -> "NONE"
        }
    }
}
