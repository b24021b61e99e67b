/*
 * Stand-in for CameraX (device): the camera here serves still frames from image files named by the
 * system property "ixvilix.camera.frames"; not the real library.
 */
package androidx.camera.video;

/** Type name only: the code declares VideoCapture<Recorder> holders but never records. */
public final class Recorder {
    /**
     * Cannot be built, unlike CameraX's.
     */
    private Recorder() {
    }
}
