/*
 * Replacement for ML Kit barcode scanning: decodes QR codes with ZXing; not the real library.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * No close(), unlike ML Kit's scanner.
 */
public interface BarcodeScanner {
    /** Finds the barcodes in the image; an image without one gives an empty list. */
    Task<List<Barcode>> process(InputImage image);
}
