package ixvilix.recognizer;

import ixvilix.documents.DocumentListener;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface Callback {
    void onEvent(DocumentListener value);
}
