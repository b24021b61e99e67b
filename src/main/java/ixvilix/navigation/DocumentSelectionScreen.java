/*
 * Defines the singleton document selection route, passing document_selection_screen as its route
 * string.
 */
package ixvilix.navigation;

public final class DocumentSelectionScreen extends ScreenRoute {

    public static final DocumentSelectionScreen INSTANCE = new DocumentSelectionScreen();

    public DocumentSelectionScreen() {
        super("document_selection_screen", 0);
    }
}
