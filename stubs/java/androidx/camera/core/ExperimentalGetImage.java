/*
 * Stand-in for CameraX (device): part of a camera that serves frames from image files named by the
 * system property "ixvilix.camera.frames" (see SimulatedCamera); not the real library.
 */
package androidx.camera.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks ImageProxy.getImage(). Callers name it in androidx.annotation.OptIn(markerClass = ...), which
 * only lint reads; it is deliberately not a Kotlin RequiresOptIn marker, because the Kotlin compiler
 * would then demand kotlin.OptIn and reject androidx.annotation.OptIn at the call site.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface ExperimentalGetImage {
}
