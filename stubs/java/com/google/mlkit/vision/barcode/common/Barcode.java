/*
 * Replacement for ML Kit barcode scanning: decodes QR codes with ZXing; not the real library.
 */
package com.google.mlkit.vision.barcode.common;

import androidx.annotation.Nullable;

/** A barcode found in an image. */
public final class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;

    public Barcode(@Nullable String rawValue) {
        this.rawValue = rawValue;
    }

    /** The decoded text, or null when the code's content cannot be read as text. */
    @Nullable
    public String getRawValue() {
        return rawValue;
    }
}
