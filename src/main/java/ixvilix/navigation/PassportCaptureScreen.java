/*
 * Defines the singleton passport capture route, passing passport_capture_screen to ScreenRoute.
 */
package ixvilix.navigation;

public final class PassportCaptureScreen extends ScreenRoute {

    public static final PassportCaptureScreen INSTANCE = new PassportCaptureScreen();

    public PassportCaptureScreen() {
        super("passport_capture_screen", 0);
    }
}
