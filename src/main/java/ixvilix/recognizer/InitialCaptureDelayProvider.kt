/*
 * Reads initialCaptureDelay from the resolved IFeatureConfig on each call; CaptureDebouncer's lazy
 * property calls it only once.
 */
package ixvilix.recognizer

import com.ixvilix.docv.core.ui.IFeatureConfig
import ixvilix.cache.Resolver
import ixvilix.timer.DelayDuration

internal object InitialCaptureDelayProvider : () -> DelayDuration {
    override fun invoke(): DelayDuration = Resolver.resolve<IFeatureConfig>().initialCaptureDelay
}
