/*
 * Replacement for ML Kit barcode scanning: decodes QR codes with ZXing; not the real library.
 */
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;

/** Scanner options. This replacement reads QR codes only, so FORMAT_QR_CODE is the only format taken. */
public final class BarcodeScannerOptions {
    private BarcodeScannerOptions() {
    }

    public static final class Builder {
        public Builder setBarcodeFormats(int format, int... moreFormats) {
            requireQrCode(format);
            for (int other : moreFormats) {
                requireQrCode(other);
            }
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions();
        }

        private static void requireQrCode(int format) {
            if (format != Barcode.FORMAT_QR_CODE) {
                throw new IllegalArgumentException(
                        "The ZXing barcode replacement reads FORMAT_QR_CODE only, not format " + format);
            }
        }
    }
}
