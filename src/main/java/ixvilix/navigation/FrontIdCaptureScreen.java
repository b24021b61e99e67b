/*
 * Defines the singleton front ID capture route, passing front_id_capture_screen to ScreenRoute.
 */
package ixvilix.navigation;

public final class FrontIdCaptureScreen extends ScreenRoute {

    public static final FrontIdCaptureScreen INSTANCE = new FrontIdCaptureScreen();

    public FrontIdCaptureScreen() {
        super("front_id_capture_screen", 0);
    }
}
