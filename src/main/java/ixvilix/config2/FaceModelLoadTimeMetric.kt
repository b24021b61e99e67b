/*
 * Wraps a duration in milliseconds as the face_model_load_time_ms entry, value as text.
 */
package ixvilix.config2

import ixvilix.analytics.SimpleMapEntry

object FaceModelLoadTimeMetric : (Long) -> SimpleMapEntry {
    override fun invoke(ms: Long): SimpleMapEntry =
        SimpleMapEntry("face_model_load_time_ms", ms.toString())
}
