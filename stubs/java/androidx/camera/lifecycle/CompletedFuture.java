/*
 * Stand-in for CameraX (device): part of a camera that serves frames from image files named by the
 * system property "ixvilix.camera.frames" (see androidx.camera.core.SimulatedCamera); not the real
 * library.
 */
package androidx.camera.lifecycle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** The future ProcessCameraProvider.getInstance returns: done from the start, never cancelled. */
final class CompletedFuture<V> implements ListenableFuture<V> {
    private final V value;

    CompletedFuture(V value) {
        this.value = value;
    }

    /** The future is done, so the listener is handed to the executor at once. */
    @Override
    public void addListener(Runnable listener, Executor executor) {
        Objects.requireNonNull(listener, "listener");
        Objects.requireNonNull(executor, "executor");
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() {
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) {
        return value;
    }
}
