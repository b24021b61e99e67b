/*
 * Builds event attributes holding a load time under initial_sdk_load_time, kept as a number.
 */
package ixvilix.config2

import ixvilix.analytics.EventAttributes

object InitialLoadTimeMetric : (Long) -> EventAttributes {
    override fun invoke(time: Long): EventAttributes =
        EventAttributes.of("initial_sdk_load_time", time)
}
