/*
 * Stand-in for CameraX (device): part of a camera that serves frames from image files named by the
 * system property "ixvilix.camera.frames" (see androidx.camera.core.SimulatedCamera); not the real
 * library.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.camera.core.Preview;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Preview view of the simulated camera. Once a Preview using its surface provider is bound, the
 * stream state turns STREAMING with the first frame and getBitmap() returns a copy of the current
 * frame, at the frame file's own size whatever the view's size and scale type; when unbound the
 * state goes back to IDLE and getBitmap() to null. The view draws nothing itself.
 */
public class PreviewView extends FrameLayout {
    private final MutableLiveData<StreamState> previewStreamState = new MutableLiveData<>(StreamState.IDLE);
    private final Preview.SurfaceProvider surfaceProvider = new FrameReceiver();
    private volatile Bitmap currentFrame;
    private ScaleType scaleType = ScaleType.FILL_CENTER;
    private ImplementationMode implementationMode = ImplementationMode.PERFORMANCE;

    public PreviewView(Context context) {
        super(context);
    }

    public LiveData<StreamState> getPreviewStreamState() {
        return previewStreamState;
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** A mutable ARGB_8888 copy of the frame on screen, or null while nothing streams. */
    @Nullable
    public Bitmap getBitmap() {
        // Works on any thread here; CameraX's getBitmap must be called on the main thread.
        Bitmap frame = currentFrame;
        return frame == null ? null : frame.copy(Bitmap.Config.ARGB_8888, true);
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    /**
     * Only stored: frames and getBitmap ignore it, whereas CameraX's view crops and scales by it.
     */
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ImplementationMode getImplementationMode() {
        return implementationMode;
    }

    public void setImplementationMode(ImplementationMode implementationMode) {
        this.implementationMode = implementationMode;
    }

    /** Called by the simulated camera on the main thread. */
    private final class FrameReceiver implements Preview.SurfaceProvider {
        @Override
        public void onFrame(Bitmap frame) {
            currentFrame = frame;
            if (previewStreamState.getValue() != StreamState.STREAMING) {
                previewStreamState.setValue(StreamState.STREAMING);
            }
        }

        @Override
        public void onStreamStopped() {
            currentFrame = null;
            if (previewStreamState.getValue() != StreamState.IDLE) {
                previewStreamState.setValue(StreamState.IDLE);
            }
        }
    }

    public enum StreamState {
        IDLE,
        STREAMING
    }

    /**
     * Only FILL_CENTER here; CameraX also has FILL_START, FILL_END, FIT_CENTER, FIT_START and
     * FIT_END.
     */
    public enum ScaleType {
        FILL_CENTER
    }

    /** PERFORMANCE is the default; both modes behave the same in this stand-in. */
    public enum ImplementationMode {
        PERFORMANCE,
        COMPATIBLE
    }
}
