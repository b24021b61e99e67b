package ixvilix.feedback3;

import ixvilix.documents.DocumentImage;
import ixvilix.documents.DocumentListener;
import ixvilix.model.Presentable;
import ixvilix.recognizer.DocumentCaptureSession;

public interface NodeController {
   NodeHolder createNode();
   DocumentCaptureSession getState();
   /**
    * The listener methods take a DocumentImage, while dispatch takes a DocumentListener and a
    * Presentable.
    */
   void addListener(DocumentImage listener);
   void removeListener(DocumentImage listener);
   void dispatch(DocumentListener listener, Presentable presentable);
   void start();
   void stop();
   void release();
}
