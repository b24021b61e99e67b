/*
 * Defines the singleton done route with route string done_screen.
 */
package ixvilix.navigation;

public final class DoneScreen extends ScreenRoute {

    public static final DoneScreen INSTANCE = new DoneScreen();

    public DoneScreen() {
        super("done_screen", 0);
    }
}
