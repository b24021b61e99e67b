/*
 * Replacement for ML Kit barcode scanning: decodes QR codes with ZXing; not the real library.
 */
package com.google.mlkit.vision.barcode;

import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Scans the image's luminance plane with ZXing's QR code reader, synchronously inside process(); the
 * returned task is already complete (its listeners still run on the main thread).
 */
final class ZxingQrCodeScanner implements BarcodeScanner {
    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        try {
            return Tasks.forResult(scan(image.getMediaImage()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private static List<Barcode> scan(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luminance = readLuminance(image.getPlanes()[0], width, height);
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        Result[] results;
        try {
            results = new QRCodeMultiReader().decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), HINTS);
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        List<Barcode> barcodes = new ArrayList<>(results.length);
        for (Result result : results) {
            // Each Barcode carries only the decoded text, unlike ML Kit's Barcode, which also
            // reports the format, bounding box and corner points; those are neither filled here
            // nor available from this replacement's Barcode.
            barcodes.add(new Barcode(result.getText()));
        }
        return barcodes;
    }

    /** Copies the Y plane into a tightly packed width x height array. */
    private static byte[] readLuminance(Image.Plane plane, int width, int height) {
        ByteBuffer buffer = plane.getBuffer().duplicate();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int start = buffer.position();
        byte[] luminance = new byte[width * height];
        for (int row = 0; row < height; row++) {
            int rowStart = start + row * rowStride;
            if (pixelStride == 1) {
                buffer.position(rowStart);
                buffer.get(luminance, row * width, width);
            } else {
                for (int col = 0; col < width; col++) {
                    luminance[row * width + col] = buffer.get(rowStart + col * pixelStride);
                }
            }
        }
        return luminance;
    }
}
