/*
 * Replacement for ML Kit barcode scanning: decodes QR codes with ZXing; not the real library.
 */
package com.google.mlkit.vision.barcode;

import java.util.Objects;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        Objects.requireNonNull(options, "options");
        return new ZxingQrCodeScanner();
    }
}
