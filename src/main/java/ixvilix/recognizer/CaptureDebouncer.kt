package ixvilix.recognizer

import com.ixvilix.docv.core.internal.patterns.debounce.DelayInitialCall
import ixvilix.feedback3.NodeController
import ixvilix.timer.DelayDuration

internal class CaptureDebouncer(val recognizer: NodeController) : DelayInitialCall() {

    /**
     * Resolved on first access only, so later config changes are ignored.
     */
    val initialDelay: DelayDuration by lazy(InitialCaptureDelayProvider)
}
