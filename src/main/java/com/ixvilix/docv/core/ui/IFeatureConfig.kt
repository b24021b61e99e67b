package com.ixvilix.docv.core.ui

import ixvilix.api.ConfigResponse
import ixvilix.timer.DelayDuration

/**
 * Produce access to mostly-static references of the Feature Config.
 */
public interface IFeatureConfig {

    /**
     * Get the amount of time to wait before capturing the selected document type.
     */
    public val initialCaptureDelay: DelayDuration

    /**
     * Determine if document auto-capture should be used.
     */
    public fun isDocAutoCaptureEnabled(): Boolean

    /**
     * Restore the default configurations.
     */
    public fun reset()

    /**
     * Update all the Feature Config references.
     */
    public fun updateFeatureConfig(response: ConfigResponse)
}
