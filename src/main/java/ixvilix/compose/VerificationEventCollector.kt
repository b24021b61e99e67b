/*
 * Feeds the activity's events through a DefaultTag filter into a ResultCollector for that
 * activity.
 */
package ixvilix.compose

import com.ixvilix.docv.sdk.view.VerificationActivity

/**
 * Activity event collector
 */
internal class VerificationEventCollector (private val activity: VerificationActivity) {

    /**
     * Reads eventFlow.value once, then suspends while collecting that snapshot's events, so a
     * later replacement of the value is not followed.
     */
    suspend fun collect() {
        activity
            .eventFlow
            .value
            .events
            .collect(FilteringFlowCollector(ResultCollector(activity)))
    }
}
