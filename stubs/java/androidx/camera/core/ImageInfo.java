/*
 * Stand-in for CameraX (device): part of a camera that serves frames from image files named by the
 * system property "ixvilix.camera.frames" (see SimulatedCamera); not the real library.
 */
package androidx.camera.core;

/** Metadata of an analysis frame. */
public interface ImageInfo {
    /** Rotation that turns the frame upright; the simulated camera's frames are upright, so 0. */
    int getRotationDegrees();
}
