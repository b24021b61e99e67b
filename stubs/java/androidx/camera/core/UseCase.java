/*
 * Stand-in for CameraX (device): part of a camera that serves frames from image files named by the
 * system property "ixvilix.camera.frames" (see SimulatedCamera); not the real library.
 */
package androidx.camera.core;

/**
 * Common type of the use cases that ProcessCameraProvider.bindToLifecycle accepts
 * (Preview, ImageCapture, ImageAnalysis).
 */
public abstract class UseCase {
    UseCase() {
    }
}
