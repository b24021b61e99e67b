/*
 * Defines the singleton ready-to-submit route, passing ready_to_submit_screen to ScreenRoute.
 */
package ixvilix.navigation;

public final class ReadyToSubmitScreen extends ScreenRoute {

    public static final ReadyToSubmitScreen INSTANCE = new ReadyToSubmitScreen();

    public ReadyToSubmitScreen() {
        super("ready_to_submit_screen", 0);
    }
}
