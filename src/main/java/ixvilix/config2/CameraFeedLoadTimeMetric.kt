/*
 * Wraps a duration in milliseconds as the camera_feed_load_time_web_ms entry, value as text.
 */
package ixvilix.config2

import ixvilix.analytics.SimpleMapEntry

object CameraFeedLoadTimeMetric : (Long) -> SimpleMapEntry {
    override fun invoke(ms: Long): SimpleMapEntry =
        SimpleMapEntry("camera_feed_load_time_web_ms", ms.toString())
}
