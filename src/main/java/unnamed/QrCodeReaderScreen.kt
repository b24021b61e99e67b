/*
 * Shows a full-screen back-camera preview and scans its frames for QR codes. Each code read while
 * the screen is resumed opens StartWorkflowActivity, passing the code's "code" and "locale" query
 * parameters as extras. The AndroidView update block requests the camera provider. When that
 * future completes on the main executor, it builds a Preview tied to the PreviewView and unbinds
 * every use case. It then binds the preview and a QrCodeAnalyzer-driven ImageAnalysis to the
 * composition's lifecycle owner.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.ixvilix.app.view.IxvilixAppConstants
import com.ixvilix.app.view.StartWorkflowActivity
import java.util.concurrent.Executors

/**
 * This is the implementation of the Ixvilix QRCode reader screen
 */
@Composable
internal fun QrCodeReaderScreen() {
    val context = LocalContext.current
    // This owner sets how long the camera stays bound and is also checked for RESUMED before any
    // activity starts.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Set in the provider listener just before the bind call reads it with !!, so it is non-null
    // at that point.
    val previewState = remember { mutableStateOf<Preview?>(null) }
    val scannedQrCode = remember { mutableStateOf("") }

    val tag = "QrCodeReaderScreen:"

    // Camera Preview Initialization
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { ctx ->
            PreviewView(ctx).apply {
                // Scales the camera image to fill the view and crops whatever overflows at the
                // edges.
                scaleType = PreviewView.ScaleType.FILL_CENTER
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // COMPATIBLE makes PreviewView render through a TextureView.
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            }
        },
        update = { previewView ->
            // Back-Facing Camera Selection
            val cameraSelector: CameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build()

            val executor = Executors.newSingleThreadExecutor()
            // Camera Provider for access
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            cameraProviderFuture.addListener({
                // Built inside the listener, which runs on the main executor after the provider
                // future has completed.
                val preview = Preview
                    .Builder()
                    .build()
                    .apply { setSurfaceProvider(previewView.surfaceProvider) }

                previewState.value = preview

                // The listener runs only once the future is done, so get() returns without
                // waiting.
                val cameraProvider = cameraProviderFuture.get()
                val qrCodeAnalyzer = QrCodeAnalyzer { qrCodes ->
                    qrCodes.forEach {
                        val rawValue = it.rawValue
                        // Only while this screen is in front: the camera analyzes until the screen
                        // stops, and the code still in view would start the workflow again.
                        if (rawValue != null && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            scannedQrCode.value = rawValue
                            Log.d(tag, "QR Code Value: $rawValue")

                            val uri = Uri.parse(rawValue)
                            val shortCode = uri.getQueryParameter("code")
                            val locale = uri.getQueryParameter("locale")

                            // Uses the composition's context, so the activity starts from the
                            // screen that hosts this composable.
                            val startWorkflowIntent = Intent(context, StartWorkflowActivity::class.java)
                            startWorkflowIntent.apply {
                                putExtra(IxvilixAppConstants.SHORT_CODE, shortCode)
                                putExtra(IxvilixAppConstants.SDK_LOCALE, locale)
                            }
                            // Starts one activity for every QR code that has a raw value while the
                            // screen is resumed. Codes with a null rawValue are skipped.
                            context.startActivity(startWorkflowIntent)
                        }
                    }
                }

                // KEEP_ONLY_LATEST drops frames while the analyzer is busy. QrCodeAnalyzer also
                // closes unscanned any frame arriving within a second of the last scan.
                val imageAnalysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                // Each run of the update block creates a new single-thread executor for this
                // analyzer.
                imageAnalysis.setAnalyzer(executor, qrCodeAnalyzer)

                // unbindAll clears use cases left from an earlier update run, so only this preview
                // and analysis stay bound.
                try {
                    // Unbind existing binding for a fresh listener
                    cameraProvider.unbindAll()

                    // Bind new preview
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        previewState.value!!,
                        imageAnalysis
                    )
                } catch (exception: Exception) {
                    // A failed bind, for example when no back-facing camera exists, is only
                    // logged, and the view shows no preview.
                    Log.d(tag, "Exception when calling cameraProvider: ${exception.message}")
                }
            }, ContextCompat.getMainExecutor(context))
        })
}
