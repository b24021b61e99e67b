/*
 * Builds a CameraX preview view for a Context and binds the camera to it once the camera provider
 * future completes. createPreview creates the view and feeds its stream state into the view model.
 * It also attaches a new Preview use case to the view's surface and stores it in the shared
 * preview state. Last, it schedules bindCamera on mainExecutor for when cameraFuture finishes.
 * bindCamera binds image capture, that stored Preview and a frame analyzer to the lifecycle owner.
 * Each analyzed frame goes through analyzeFrame, which hands the view's current bitmap to the
 * CaptureController.
 */
package ixvilix.camera

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.ixvilix.docv.core.ui.DocumentType
import com.ixvilix.docv.core.ui.ISession
import java.util.concurrent.Executor
import ixvilix.capture.CaptureViewModel
import ixvilix.capture.FunctionObserver
import ixvilix.capture.PreviewStateHandler
import ixvilix.documents.DocumentImage
import ixvilix.effects.CaptureUiType
import ixvilix.enumsupport.DetectionState
import ixvilix.feedback3.CaptureController

/**
 * Used as a (Context) -> PreviewView factory: each invocation creates a new PreviewView and
 * schedules a new bind. The bind uses the cameraProvider field, not the future's result.
 */
class CameraPreviewFactory(
    private val viewModel: CaptureViewModel,
    private val cameraFuture: ListenableFuture<ProcessCameraProvider>,
    private val mainExecutor: Executor,
    private val imageCapture: ImageCapture,
    private val cameraProvider: ProcessCameraProvider,
    private val lifecycleOwner: LifecycleOwner,
    private val captureUiType: CaptureUiType,
    private val analyzer: CaptureController,
    private val session: ISession,
    private val preview: MutableState<Preview>
) : (Context) -> PreviewView {
    override fun invoke(context: Context): PreviewView {
        return createPreview(context)
    }

    private fun createPreview(context: Context): PreviewView {
        val previewView = PreviewView(context)
        // Forwards the view's stream state into previewState through PreviewStateHandler.
        viewModel.previewState.addSource(
            previewView.previewStreamState,
            FunctionObserver<PreviewView.StreamState>(PreviewStateHandler(viewModel))
        )
        // bindCamera reads preview.value when the listener runs. So it binds whichever Preview is
        // stored at that moment, which is the one assigned below once that assignment has
        // happened.
        cameraFuture.addListener(
            {
                bindCamera(
                    imageCapture,
                    previewView,
                    cameraProvider,
                    lifecycleOwner,
                    captureUiType,
                    mainExecutor,
                    viewModel,
                    analyzer,
                    session,
                    preview
                )
            },
            mainExecutor
        )
        // The Preview is built without a camera. Setting the surface provider routes its frames
        // into this view after binding, and storing it in the shared state is what lets bindCamera
        // find it.
        val previewObj = Preview.Builder().build()
        previewObj.setSurfaceProvider(previewView.surfaceProvider)
        preview.value = previewObj
        return previewView
    }

    companion object {
        private fun bindCamera(
            imageCapture: ImageCapture,
            previewView: PreviewView,
            cameraProvider: ProcessCameraProvider,
            lifecycleOwner: LifecycleOwner,
            captureUiType: CaptureUiType,
            mainExecutor: Executor,
            viewModel: CaptureViewModel,
            analyzer: CaptureController,
            session: ISession,
            preview: MutableState<Preview>
        ) {
            // The capture rotation is read from the display once, at bind time.
            imageCapture.targetRotation = previewView.display.rotation
            // With KEEP_ONLY_LATEST, frames that arrive while analysis is busy are dropped except
            // the newest, so slow analysis doesn't build a queue.
            val imageAnalyzer = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            imageAnalyzer.setAnalyzer(mainExecutor) { image ->
                analyzeFrame(previewView, viewModel, analyzer, captureUiType, session, image)
            }
            // Clears every use case bound earlier on this provider, so each new bind replaces the
            // previous set rather than adding to it.
            cameraProvider.unbindAll()
            // SELFIE uses the front camera and every other UI type uses the back camera.
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                if (captureUiType == CaptureUiType.SELFIE) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA,
                imageCapture,
                preview.value,
                imageAnalyzer
            )
        }

        /**
         * Analyzes the pixels currently shown in the PreviewView, not the ImageProxy contents. The
         * proxy is only closed here.
         */
        private fun analyzeFrame(
            previewView: PreviewView,
            viewModel: CaptureViewModel,
            analyzer: CaptureController,
            captureUiType: CaptureUiType,
            session: ISession,
            image: ImageProxy
        ) {
            // PreviewView.bitmap is null until the preview shows content. A null bitmap skips both
            // controller calls, but the frame is still closed.
            val bitmap = previewView.bitmap
            if (bitmap != null) {
                // Frames reach onFrame only once detection has started. Selfie frames are tagged
                // DocumentType.NONE, and other types use the session's document type.
                if (viewModel.detectionState.value != DetectionState.NOT_STARTED) {
                    analyzer.onFrame(
                        DocumentImage(
                            bitmap, if (captureUiType == CaptureUiType.SELFIE) DocumentType.NONE else session.documentType
                        )
                    )
                }
                // Runs for every non-null bitmap, whatever the detection state, always tagged
                // NONE.
                analyzer.checkFrameSize(DocumentImage(bitmap, DocumentType.NONE))
            }
            // ImageAnalysis delivers no further frames until the current image is closed, so this
            // must run on every path.
            image.close()
        }
    }
}
