/*
 * Defines the singleton back ID capture route, passing back_id_capture_screen to ScreenRoute.
 */
package ixvilix.navigation;

public final class BackIdCaptureScreen extends ScreenRoute {

    public static final BackIdCaptureScreen INSTANCE = new BackIdCaptureScreen();

    public BackIdCaptureScreen() {
        super("back_id_capture_screen", 0);
    }
}
