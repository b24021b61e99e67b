/*
 * Defines the singleton error route with route string error_screen.
 */
package ixvilix.navigation;

public final class ErrorScreen extends ScreenRoute {

    public static final ErrorScreen INSTANCE = new ErrorScreen();

    public ErrorScreen() {
        super("error_screen", 0);
    }
}
