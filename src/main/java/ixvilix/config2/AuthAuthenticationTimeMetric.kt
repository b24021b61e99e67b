/*
 * Wraps a duration in milliseconds as the auth_authentication_time_ms entry, value as text.
 */
package ixvilix.config2

import ixvilix.analytics.SimpleMapEntry

object AuthAuthenticationTimeMetric : (Long) -> SimpleMapEntry {
    override fun invoke(ms: Long): SimpleMapEntry =
        SimpleMapEntry("auth_authentication_time_ms", ms.toString())
}
