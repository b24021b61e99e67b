/*
 * Defines the singleton route for full-screen selfie capture, passing selfie_capture_full_screen
 * to ScreenRoute.
 */
package ixvilix.navigation;

public final class SelfieCaptureFullScreen extends ScreenRoute {

    public static final SelfieCaptureFullScreen INSTANCE = new SelfieCaptureFullScreen();

    public SelfieCaptureFullScreen() {
        super("selfie_capture_full_screen", 0);
    }
}
