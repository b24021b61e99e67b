/*
 * Tallies, per threshold, how many buffered feedback frames showed that result; FeedbackResult
 * fills one Count per evaluation and then compares each tally with that threshold's minimum.
 */
package com.ixvilix.docv.core.internal.api.gRPC

internal class Count() {
    private var success: Int = 0
    private var tooClose: Int = 0
    private var tooFar: Int = 0
    private var blur: Int = 0
    private var detection: Int = 0

    fun addCount(type: FeedbackResult.Threshold) {
        // NONE is never tallied, because it is only the fallback result.
        when (type) {
            FeedbackResult.Threshold.SUCCESS -> success++
            FeedbackResult.Threshold.TOO_CLOSE -> tooClose++
            FeedbackResult.Threshold.TOO_FAR -> tooFar++
            FeedbackResult.Threshold.BLUR -> blur++
            FeedbackResult.Threshold.DETECTION -> detection++
            FeedbackResult.Threshold.NONE -> {}
        }
    }

    fun get(type: FeedbackResult.Threshold): Int {
        return when (type) {
            FeedbackResult.Threshold.SUCCESS -> success
            FeedbackResult.Threshold.TOO_CLOSE -> tooClose
            FeedbackResult.Threshold.TOO_FAR -> tooFar
            FeedbackResult.Threshold.BLUR -> blur
            FeedbackResult.Threshold.DETECTION -> detection
            // Returning 0 for NONE, with NONE's minimum of 0, makes NONE pass in every case, so
            // currentFeedback always finds a match.
            FeedbackResult.Threshold.NONE -> 0
        }
    }
}
