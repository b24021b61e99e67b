/*
 * Stand-in for CameraX (device): part of a camera that serves frames from image files named by the
 * system property "ixvilix.camera.frames" (see SimulatedCamera); not the real library.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

/**
 * One decoded frame file: the bitmap the preview shows and the same pixels as YUV 4:2:0 planes
 * (full-range BT.601, chroma averaged over 2x2 blocks) for analysis.
 */
final class Frame {
    final Bitmap bitmap;
    final int width;
    final int height;
    final int chromaWidth;
    final int chromaHeight;
    final byte[] y;
    final byte[] u;
    final byte[] v;

    Frame(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.chromaWidth = (width + 1) / 2;
        this.chromaHeight = (height + 1) / 2;
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);

        y = new byte[width * height];
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            y[i] = (byte) clamp((77 * r + 150 * g + 29 * b + 128) >> 8);
        }

        u = new byte[chromaWidth * chromaHeight];
        v = new byte[chromaWidth * chromaHeight];
        for (int cy = 0; cy < chromaHeight; cy++) {
            for (int cx = 0; cx < chromaWidth; cx++) {
                int r = 0;
                int g = 0;
                int b = 0;
                int n = 0;
                for (int dy = 0; dy < 2; dy++) {
                    int row = 2 * cy + dy;
                    if (row >= height) {
                        break;
                    }
                    for (int dx = 0; dx < 2; dx++) {
                        int col = 2 * cx + dx;
                        if (col >= width) {
                            break;
                        }
                        int p = argb[row * width + col];
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                }
                r /= n;
                g /= n;
                b /= n;
                int i = cy * chromaWidth + cx;
                u[i] = (byte) clamp(((-43 * r - 85 * g + 128 * b + 128) >> 8) + 128);
                v[i] = (byte) clamp(((128 * r - 107 * g - 21 * b + 128) >> 8) + 128);
            }
        }
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
