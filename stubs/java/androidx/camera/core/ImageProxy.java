/*
 * Stand-in for CameraX (device): part of a camera that serves frames from image files named by the
 * system property "ixvilix.camera.frames" (see SimulatedCamera); not the real library.
 */
package androidx.camera.core;

import android.media.Image;

import androidx.annotation.Nullable;

/**
 * One analysis frame. The simulated camera sends the next frame to an analyzer only after the
 * previous one was closed.
 */
public interface ImageProxy {
    /**
     * Only three methods here; CameraX's adds size, format and planes.
     */
    void close();

    /** The frame as a YUV_420_888 android.media.Image (three planes). */
    @ExperimentalGetImage
    @Nullable
    Image getImage();

    ImageInfo getImageInfo();
}
