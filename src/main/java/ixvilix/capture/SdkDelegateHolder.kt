/*
 * Pairs a CaptureController with a DocumentCaptureSession created from it; helper is replaceable.
 */
package ixvilix.capture

import ixvilix.feedback3.CaptureController
import ixvilix.recognizer.DocumentCaptureSession

internal class SdkDelegateHolder(val delegate: CaptureController) {

    internal var helper = DocumentCaptureSession(delegate)
}
