/*
 * Defines the singleton route shown when camera permission is denied, passing
 * camera_permission_denied_screen to ScreenRoute.
 */
package ixvilix.navigation;

public final class CameraPermissionDeniedScreen extends ScreenRoute {

    public static final CameraPermissionDeniedScreen INSTANCE = new CameraPermissionDeniedScreen();

    public CameraPermissionDeniedScreen() {
        super("camera_permission_denied_screen", 0);
    }
}
