/*
 * Stand-in for CameraX (device): part of a camera that serves frames from image files named by the
 * system property "ixvilix.camera.frames" (see SimulatedCamera); not the real library.
 */
package androidx.camera.core;

import android.view.Surface;

/** Still-capture use case. The code only binds it and sets its target rotation. */
public final class ImageCapture extends UseCase {
    private volatile int targetRotation = Surface.ROTATION_0;

    private ImageCapture() {
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        // Only stored: nothing is captured, so no image is affected by it.
        this.targetRotation = rotation;
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
