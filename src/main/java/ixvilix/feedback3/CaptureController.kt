/*
 * Sealed, so its subtypes must live in this module and package; the front, back, passport and
 * selfie interfaces extend it unchanged.
 */
package ixvilix.feedback3

import ixvilix.documents.DocumentImage
import ixvilix.documents.CapturedImage
import ixvilix.model.Presentable
import ixvilix.recognizer.DocumentCaptureSession

sealed interface CaptureController {
   fun createNode(): NodeHolder
   fun getState(): DocumentCaptureSession
   /**
    * checkFrameSize and onFrame take a DocumentImage, while onCaptured takes a CapturedImage and a
    * Presentable.
    */
   fun checkFrameSize(image: DocumentImage)
   fun onFrame(image: DocumentImage)
   /**
    * data is nullable, so implementations must accept a capture that comes without one.
    */
   fun onCaptured(image: CapturedImage, data: Presentable?)
   fun onDetected()
   fun captureManually()
   fun failOverToManual()
}
