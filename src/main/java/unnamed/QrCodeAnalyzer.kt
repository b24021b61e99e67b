package unnamed

import android.util.Log
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.TimeUnit

/**
 * QR Code analyzer class that provides the QR Code scanning from using the [ImageAnalysis] and [com.google.mlkit.vision.barcode] libraries
 */
class QrCodeAnalyzer(private val onQrCodeDetected: (qrCodes: List<Barcode>) -> Unit) : ImageAnalysis.Analyzer {

    /** One scanner client for the analyzer's life, used for every analyzed frame. */
    private val scanner = BarcodeScanning
        .getClient(
            BarcodeScannerOptions
                .Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build()
        )

    /**
     * Companion object of QRCodeAnalyzer.
     * This is used to provide time checks for scanning a subscribing to the image listener
     */
    companion object {
        private const val TAG = "Ixvilix.QrCodeAnalyzer:"
        /**
         * Kept in the companion, so the one-second throttle is shared by every QrCodeAnalyzer
         * instance, not kept per analyzer.
         */
        private var lastAnalyzedTimeStamp = 0L
    }

    /**
     * Main ImageAnalysis function that subscribes to the ImageProxy of the camera and scans it for a valid QR Code.
     * In the case of a valid QR Code it will invoke the [onQrCodeDetected] and provide the scanned value via the lambda function.
     * Frames arriving less than a second after the last analyzed one are closed without scanning.
     * @param image [ImageProxy]
     */
    @OptIn(ExperimentalGetImage::class) override fun analyze(image: ImageProxy) {
        // Wall-clock time. A frame is scanned only when at least 1000 ms have passed since the
        // last analyzed frame.
        val currentTimeStamp = System.currentTimeMillis()
        // Add check for every second, so we don't analyze to frequently
        if (currentTimeStamp - lastAnalyzedTimeStamp >= TimeUnit.SECONDS.toMillis(1)) {
            image.image?.let {
                // Passes the frame's rotation so ML Kit reads the image the right way up.
                val imageToAnalyze = InputImage.fromMediaImage(it, image.imageInfo.rotationDegrees)

                scanner.process(imageToAnalyze)
                    .addOnSuccessListener { barcodes ->
                        if (barcodes.isNotEmpty()) onQrCodeDetected(barcodes)
                        else Log.d(TAG, "No QR Code Scanned")
                    }
                    .addOnFailureListener { exception ->
                        Log.d(TAG, "Something went wrong $exception")
                    }
                    .addOnCompleteListener {
                        // The frame stays open until the scan finishes, on success or failure.
                        // Closing it earlier would release the image the scanner is still reading.
                        image.close()
                    }
            }
            // Record when we analyzed the image
            lastAnalyzedTimeStamp = currentTimeStamp
        } else {
            // Skipped frames must still be closed, or CameraX stops delivering new ones.
            image.close()
        }
    }
}
