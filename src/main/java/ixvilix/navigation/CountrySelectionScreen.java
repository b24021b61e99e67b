/*
 * Defines the singleton country selection route, passing country_selection_screen to ScreenRoute.
 */
package ixvilix.navigation;

public final class CountrySelectionScreen extends ScreenRoute {

    public static final CountrySelectionScreen INSTANCE = new CountrySelectionScreen();

    public CountrySelectionScreen() {
        super("country_selection_screen", 0);
    }
}
