/*
 * Single-method callback that is handed a CapturedImage through onEvent.
 */
package ixvilix.recognizer;

import ixvilix.documents.CapturedImage;

public interface Callback {
    void onEvent(CapturedImage value);
}
