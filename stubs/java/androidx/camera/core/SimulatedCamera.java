/*
 * Stand-in for CameraX (device): serves camera frames from image files named by the system property
 * "ixvilix.camera.frames"; not the real library.
 *
 * Settings (system properties, read each time use cases are bound):
 *   ixvilix.camera.frames       PNG/JPEG files the back camera serves, separated by ',' or the
 *                               path separator (':' on Linux); each file is read whole and decoded
 *                               with BitmapFactory.decodeByteArray (BitmapFactory.decodeFile would
 *                               need --add-opens java.base/java.io under Robolectric on Java 17).
 *   ixvilix.camera.frontFrames  the same for the front camera; when unset or blank the front camera
 *                               serves the files of ixvilix.camera.frames.
 * Frames cycle through the named files in order, one every 150 ms, for as long as the use cases stay
 * bound. When no file is named, binding succeeds but the camera never streams (the preview stays
 * IDLE and the analyzer is never called). A named file that cannot be decoded fails the binding.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * The simulated camera device behind ProcessCameraProvider (stand-in plumbing, no CameraX
 * counterpart): one instance per bindToLifecycle call, started when bound and stopped when unbound.
 */
public final class SimulatedCamera {
    public static final String FRAMES_PROPERTY = "ixvilix.camera.frames";
    public static final String FRONT_FRAMES_PROPERTY = "ixvilix.camera.frontFrames";

    private static final long FRAME_INTERVAL_MS = 150;
    private static final Pattern SEPARATORS =
            Pattern.compile("[," + Pattern.quote(File.pathSeparator) + "]");

    private final List<Frame> frames;
    private final List<Preview> previews = new ArrayList<>();
    private final List<ImageAnalysis> analyses = new ArrayList<>();
    private final Map<ImageAnalysis, FrameProxy> pending = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ScheduledExecutorService pump;
    private volatile boolean running;
    private int nextFrame;

    /** Decodes the frame files for the selected lens now, so a bad setting fails the binding. */
    public SimulatedCamera(CameraSelector selector, UseCase... useCases) {
        this.frames = loadFrames(selector.lensFacing == CameraSelector.LENS_FACING_FRONT);
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview) {
                previews.add((Preview) useCase);
            } else if (useCase instanceof ImageAnalysis) {
                analyses.add((ImageAnalysis) useCase);
            }
        }
    }

    public synchronized void start() {
        if (running || frames.isEmpty()) {
            return;
        }
        running = true;
        pump = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "simulated-camera");
            thread.setDaemon(true);
            return thread;
        });
        pump.scheduleWithFixedDelay(this::deliverNextFrame, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    /** Stops the frames and moves every preview back to IDLE. */
    public synchronized void stop() {
        if (!running) {
            return;
        }
        running = false;
        pump.shutdownNow();
        pump = null;
        Runnable stopPreviews = () -> {
            for (Preview preview : previews) {
                Preview.SurfaceProvider provider = preview.surfaceProvider();
                if (provider != null) {
                    provider.onStreamStopped();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stopPreviews.run();
        } else {
            mainHandler.post(stopPreviews);
        }
    }

    /** Runs on the camera thread. */
    private void deliverNextFrame() {
        if (!running) {
            return;
        }
        Frame frame = frames.get(nextFrame);
        nextFrame = (nextFrame + 1) % frames.size();

        for (Preview preview : previews) {
            Preview.SurfaceProvider provider = preview.surfaceProvider();
            if (provider != null) {
                mainHandler.post(() -> {
                    if (running) {
                        provider.onFrame(frame.bitmap);
                    }
                });
            }
        }

        for (ImageAnalysis analysis : analyses) {
            ImageAnalysis.Target target = analysis.target();
            if (target == null) {
                continue;
            }
            FrameProxy previous = pending.get(analysis);
            if (previous != null && !previous.isClosed()) {
                // Keep only latest: the analyzer still holds a frame, so this one is dropped.
                continue;
            }
            FrameProxy proxy = new FrameProxy(new FrameImage(frame, System.nanoTime()));
            pending.put(analysis, proxy);
            try {
                target.executor.execute(() -> {
                    if (running) {
                        target.analyzer.analyze(proxy);
                    } else {
                        proxy.close();
                    }
                });
            } catch (RejectedExecutionException e) {
                proxy.close();
            }
        }
    }

    private static List<Frame> loadFrames(boolean front) {
        String setting = null;
        String property = FRAMES_PROPERTY;
        if (front) {
            setting = System.getProperty(FRONT_FRAMES_PROPERTY);
            property = FRONT_FRAMES_PROPERTY;
        }
        if (setting == null || setting.isBlank()) {
            setting = System.getProperty(FRAMES_PROPERTY);
            property = FRAMES_PROPERTY;
        }
        if (setting == null || setting.isBlank()) {
            return Collections.emptyList();
        }
        List<Frame> loaded = new ArrayList<>();
        for (String entry : SEPARATORS.split(setting)) {
            String path = entry.trim();
            if (path.isEmpty()) {
                continue;
            }
            if (!new File(path).isFile()) {
                throw new IllegalArgumentException(
                        "Camera stand-in: frame file '" + path + "' named by " + property + " does not exist");
            }
            byte[] bytes;
            try {
                bytes = Files.readAllBytes(Paths.get(path));
            } catch (IOException e) {
                throw new IllegalArgumentException(
                        "Camera stand-in: frame file '" + path + "' named by " + property + " cannot be read", e);
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IllegalArgumentException(
                        "Camera stand-in: frame file '" + path + "' named by " + property + " cannot be decoded");
            }
            loaded.add(new Frame(bitmap));
        }
        return loaded;
    }
}
