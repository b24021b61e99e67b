package ixvilix.documents;

/**
 * An empty interface; NodeController.dispatch takes it as its first argument.
 */
public interface DocumentListener {
}
