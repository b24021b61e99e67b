/*
 * Stand-in for CameraX (device): part of a camera that serves frames from image files named by the
 * system property "ixvilix.camera.frames" (see SimulatedCamera); not the real library.
 */
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * A frame as a camera image: YUV_420_888 with three planes (Y at full size, U and V at half size,
 * pixel stride 1). The plane buffers are read-only views; using the image after close() throws
 * IllegalStateException, as a closed camera image does.
 */
final class FrameImage extends Image {
    private final Frame frame;
    private final long timestamp;
    private final Plane[] planes;

    FrameImage(Frame frame, long timestamp) {
        this.frame = frame;
        this.timestamp = timestamp;
        this.planes = new Plane[] {
                new FramePlane(frame.y, frame.width),
                new FramePlane(frame.u, frame.chromaWidth),
                new FramePlane(frame.v, frame.chromaWidth)
        };
        mIsImageValid = true;
    }

    @Override
    public int getFormat() {
        throwISEIfImageIsInvalid();
        return ImageFormat.YUV_420_888;
    }

    @Override
    public int getWidth() {
        throwISEIfImageIsInvalid();
        return frame.width;
    }

    @Override
    public int getHeight() {
        throwISEIfImageIsInvalid();
        return frame.height;
    }

    @Override
    public long getTimestamp() {
        throwISEIfImageIsInvalid();
        return timestamp;
    }

    // Abstract in android.media.Image (hidden API): no transform, default scaling.
    public int getTransform() {
        throwISEIfImageIsInvalid();
        return 0;
    }

    public int getScalingMode() {
        throwISEIfImageIsInvalid();
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        throwISEIfImageIsInvalid();
        return planes.clone();
    }

    @Override
    public void close() {
        mIsImageValid = false;
    }

    private static final class FramePlane extends Plane {
        private final byte[] data;
        private final int rowStride;

        FramePlane(byte[] data, int rowStride) {
            this.data = data;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            // Fixed at 1 for every plane; on a device the U and V planes often report 2, because
            // chroma is interleaved.
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            // Wraps a heap array rather than a direct buffer, and still works after close(), where
            // an ImageReader plane throws IllegalStateException.
            return ByteBuffer.wrap(data).asReadOnlyBuffer();
        }
    }
}
