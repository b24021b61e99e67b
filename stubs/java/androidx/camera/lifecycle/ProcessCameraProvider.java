/*
 * Stand-in for CameraX (device): serves camera frames from image files named by the system property
 * "ixvilix.camera.frames" (front camera: "ixvilix.camera.frontFrames", falling back to the former);
 * see androidx.camera.core.SimulatedCamera for the settings; not the real library.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.SimulatedCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Process-wide camera provider. Each bindToLifecycle call starts a simulated camera for its use cases;
 * it runs until unbindAll() or until the lifecycle owner is destroyed.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<Binding> bindings = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** Returns an already completed future of the process-wide provider. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        Objects.requireNonNull(context, "context");
        // Completes at once, unlike CameraX's, which completes once the camera is initialized.
        return new CompletedFuture<>(INSTANCE);
    }

    /** Must be called on the main thread. */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
            UseCase... useCases) {
        // Returns nothing, while CameraX's bindToLifecycle returns the bound Camera.
        requireMainThread("bindToLifecycle");
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Cannot bind use cases to a destroyed lifecycle");
        }
        Binding binding = new Binding(lifecycle, new SimulatedCamera(cameraSelector, useCases));
        synchronized (bindings) {
            bindings.add(binding);
        }
        lifecycle.addObserver(binding);
        // Streams at once, whatever the lifecycle state; CameraX runs bound use cases only while
        // the owner is at least STARTED and pauses them on stop. Only ON_DESTROY ends this
        // binding.
        binding.camera.start();
    }

    /** Stops every simulated camera; their previews go back to IDLE. */
    public void unbindAll() {
        List<Binding> stopped;
        synchronized (bindings) {
            stopped = new ArrayList<>(bindings);
            bindings.clear();
        }
        for (Binding binding : stopped) {
            binding.release();
        }
    }

    private void unbind(Binding binding) {
        synchronized (bindings) {
            bindings.remove(binding);
        }
        binding.release();
    }

    private static void requireMainThread(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(method + " must be called on the main thread");
        }
    }

    /** A started camera and the lifecycle that ends it. */
    private final class Binding implements LifecycleEventObserver {
        final Lifecycle lifecycle;
        final SimulatedCamera camera;

        Binding(Lifecycle lifecycle, SimulatedCamera camera) {
            this.lifecycle = lifecycle;
            this.camera = camera;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(this);
            }
        }

        void release() {
            camera.stop();
            // Lifecycle observers may only be removed on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifecycle.removeObserver(this);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> lifecycle.removeObserver(this));
            }
        }
    }
}
