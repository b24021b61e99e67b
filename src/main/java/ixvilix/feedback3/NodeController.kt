package ixvilix.feedback3

import ixvilix.documents.DocumentImage
import ixvilix.documents.DocumentListener
import ixvilix.model.Presentable
import ixvilix.recognizer.DocumentCaptureSession

sealed interface NodeController {
   fun createNode(): NodeHolder
   fun getState(): DocumentCaptureSession
   /**
    * The listener methods take a DocumentImage, while dispatch takes a DocumentListener and a
    * Presentable.
    */
   fun addListener(listener: DocumentImage)
   fun removeListener(listener: DocumentImage)
   fun dispatch(image: DocumentListener, data: Presentable?)
   fun start()
   fun stop()
   fun release()
}
