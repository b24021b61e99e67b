/*
 * Defines the singleton route for choosing a government ID, passing government_id_selection_screen
 * to ScreenRoute.
 */
package ixvilix.navigation;

public final class GovernmentIdSelectionScreen extends ScreenRoute {

    public static final GovernmentIdSelectionScreen INSTANCE = new GovernmentIdSelectionScreen();

    public GovernmentIdSelectionScreen() {
        super("government_id_selection_screen", 0);
    }
}
