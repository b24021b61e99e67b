/*
 * Stand-in for CameraX (device): part of a camera that serves frames from image files named by the
 * system property "ixvilix.camera.frames" (see SimulatedCamera); not the real library.
 */
package androidx.camera.core;

/**
 * Chooses the simulated lens. The back lens serves the files named by "ixvilix.camera.frames", the
 * front lens those named by "ixvilix.camera.frontFrames" when set, else the same files as the back.
 */
public final class CameraSelector {
    public static final int LENS_FACING_BACK = 1;
    /**
     * Package-private here, while CameraX declares LENS_FACING_FRONT public; code outside this
     * package reaches the front lens only through DEFAULT_FRONT_CAMERA.
     */
    static final int LENS_FACING_FRONT = 0;

    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static final class Builder {
        // Without a requirement the back lens is chosen.
        private int lensFacing = LENS_FACING_BACK;

        public Builder requireLensFacing(int lensFacing) {
            if (lensFacing != LENS_FACING_BACK && lensFacing != LENS_FACING_FRONT) {
                throw new IllegalArgumentException("Unknown lens facing: " + lensFacing);
            }
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
