/*
 * Defines the singleton route for choosing a jurisdiction, passing jurisdiction_selection_screen
 * to ScreenRoute.
 */
package ixvilix.navigation;

public final class JurisdictionSelectionScreen extends ScreenRoute {

    public static final JurisdictionSelectionScreen INSTANCE = new JurisdictionSelectionScreen();

    public JurisdictionSelectionScreen() {
        super("jurisdiction_selection_screen", 0);
    }
}
