/*
 * Stand-in for CameraX (device): the camera here serves still frames from image files named by the
 * system property "ixvilix.camera.frames"; not the real library.
 */
package androidx.camera.video;

/** Type name only: the code keeps a VideoCapture<Recorder>? that stays null. */
public final class VideoCapture<T> {
    /**
     * Cannot be created, unlike CameraX's.
     */
    private VideoCapture() {
    }
}
