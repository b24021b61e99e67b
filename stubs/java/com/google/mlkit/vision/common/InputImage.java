/*
 * Replacement for ML Kit barcode scanning: decodes QR codes with ZXing; not the real library.
 */
package com.google.mlkit.vision.common;

import android.graphics.ImageFormat;
import android.media.Image;

import java.util.Objects;

/**
 * An image to scan. Only camera images in YUV_420_888 are taken; the scanner reads their luminance
 * (Y) plane while processing, so the image must stay open until the scan's task completes.
 */
public final class InputImage {
    private final Image mediaImage;

    private InputImage(Image mediaImage) {
        this.mediaImage = mediaImage;
    }

    /**
     * The rotation is checked but not otherwise used: QR detection does not depend on orientation,
     * and the barcodes returned carry no coordinates.
     */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        Objects.requireNonNull(image, "image");
        if (rotationDegrees != 0 && rotationDegrees != 90 && rotationDegrees != 180 && rotationDegrees != 270) {
            throw new IllegalArgumentException("Invalid rotation: " + rotationDegrees);
        }
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException(
                    "Only YUV_420_888 images are supported, not format " + image.getFormat());
        }
        return new InputImage(image);
    }

    public Image getMediaImage() {
        return mediaImage;
    }
}
