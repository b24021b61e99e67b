/*
 * Stand-in for CameraX (device): part of a camera that serves frames from image files named by the
 * system property "ixvilix.camera.frames" (see SimulatedCamera); not the real library.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

/** Preview use case: while bound, the simulated camera hands each frame to its surface provider. */
public final class Preview extends UseCase {
    private volatile SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    SurfaceProvider surfaceProvider() {
        return surfaceProvider;
    }

    /**
     * Receiver of the preview stream (PreviewView supplies one). In this stand-in the camera calls it
     * on the main thread: onFrame for every frame while bound, onStreamStopped when unbound.
     */
    public interface SurfaceProvider {
        /**
         * CameraX's SurfaceProvider has only onSurfaceRequested; these two callbacks exist only in
         * this stub.
         */
        void onFrame(Bitmap frame);

        void onStreamStopped();
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
