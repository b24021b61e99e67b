/*
 * Adds DelayInitialCall debouncing to a CaptureController; the initial delay is read from feature
 * config once, on first access.
 */
package ixvilix.recognizer

import com.ixvilix.docv.core.internal.patterns.debounce.DelayInitialCall
import ixvilix.feedback3.CaptureController
import ixvilix.timer.DelayDuration

internal class CaptureDebouncer(val recognizer: CaptureController) : DelayInitialCall() {

    val initialDelay: DelayDuration by lazy(InitialCaptureDelayProvider)
}
