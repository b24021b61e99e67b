/*
 * Stand-in for CameraX (device): part of a camera that serves frames from image files named by the
 * system property "ixvilix.camera.frames" (see SimulatedCamera); not the real library.
 */
package androidx.camera.core;

import android.media.Image;

/** The ImageProxy the simulated camera hands to an analyzer. */
final class FrameProxy implements ImageProxy {
    /**
     * Rotation is always 0 here; CameraX reports the rotation the frame needs to be upright.
     */
    private static final ImageInfo UPRIGHT = () -> 0;

    private final FrameImage image;
    private volatile boolean closed;

    FrameProxy(FrameImage image) {
        this.image = image;
    }

    @Override
    public void close() {
        closed = true;
        image.close();
    }

    boolean isClosed() {
        return closed;
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public ImageInfo getImageInfo() {
        return UPRIGHT;
    }
}
