/*
 * Composables that build the camera capture screen. FullScreenCameraComponent puts a scaffold
 * inside a modal bottom sheet layout and gives that sheet's state to LaunchedSheetEffectHost.
 * FullCameraComponent shows a live CameraX preview, made by CameraPreviewFactory, while detection
 * is running or not started and nothing has been captured. Once the view model's captured flag
 * turns true, it unbinds the camera and shows the last image the session holds for the current
 * capture type. The view model's detectionState and captured values choose which view is shown,
 * and the resolved ISession supplies both the preview factory and the stored image.
 */
package ixvilix.camera

import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.core.Preview
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.google.common.util.concurrent.ListenableFuture
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.core.ui.SessionImageType
import com.ixvilix.docv.sdk.R
import ixvilix.cache.Resolver
import ixvilix.capture.CaptureViewModel
import ixvilix.documents.DocumentImage
import ixvilix.effects.CaptureUiType
import ixvilix.effects.LaunchedSheetEffectHost
import ixvilix.enumsupport.DetectionState
import ixvilix.feedback3.CaptureController

object CameraScreens {
    @ExperimentalMaterialApi
    @Composable
    fun FullScreenCameraComponent(
        analyzer: CaptureController,
        captureUiType: CaptureUiType,
        viewModel: CaptureViewModel,
        navController: NavController
    ) {
        // Remembered, so the scaffold keeps the same state object across recompositions.
        val scaffoldState = rememberScaffoldState()
        // The sheet starts hidden. With half-expansion skipped, it can only be Hidden or Expanded.
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            confirmValueChange = { _ -> true }, // dont prevent sheetState to move to Hidden or Expanded
            skipHalfExpanded = true // prevent sheet state to move to HalfExpanded state
        )

        // The sheet content and the scaffold get the same viewModel. The sheet opens and closes
        // only through sheetState.
        ModalBottomSheetLayout(
            sheetContent = { FullScreenCameraSheet(navController, viewModel) },
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(
                topStart = dimensionResource(id = R.dimen.size_24),
                topEnd = dimensionResource(id = R.dimen.size_24)
            ),
            content = {
                FullScreenCameraScaffold(
                    scaffoldState,
                    analyzer,
                    captureUiType,
                    viewModel
                )
            }
        )

        // The host gets the same sheetState object that the layout above draws, so any change the
        // host makes to it moves this sheet.
        LaunchedSheetEffectHost.showLaunchedSheetEffect(bottomSheetState = sheetState)
    }


    @ExperimentalMaterialApi
    @Composable
    fun FullCameraComponent(
        analyzer: CaptureController,
        captureUiType: CaptureUiType,
        viewModel: CaptureViewModel,
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        cameraProvider: ProcessCameraProvider
    ) {
        // The session is used in two places: it goes to the preview factory, and after capture it
        // supplies the stored image.
        val session = Resolver.resolve(ISession::class)

        // Remembered, so every recomposition passes the same ImageCapture use case to the preview
        // factory.
        val imageCapture = remember { ImageCapture.Builder().build() }
        val ctx = LocalContext.current
        // The executor runs its tasks on the main thread of this context. It is handed to the
        // factory for camera work.
        val executor = ContextCompat.getMainExecutor(ctx)
        val lifecycleOwner = LocalLifecycleOwner.current
        // The factory replaces the first Preview with the one it attaches to the view. It is passed
        // as a remembered MutableState, so it is one holder across recompositions.
        val preview: MutableState<Preview> =
            remember { mutableStateOf(Preview.Builder().build()) }

        // The box is shifted up by 20% of the screen height. For example, an 800dp screen gives
        // 800 * 20 / 100 = 160dp, so the box is offset by -160dp.
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp
        val previewOffset = (screenHeight * 20) / 100
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .offset(
                    y = -previewOffset
                ),
            contentAlignment = Alignment.Center
        ) {
            // The preview exists only in these three detection states. In any other state no
            // preview is shown, and the captured image appears only if the captured flag is set.
            if (viewModel.detectionState.value == DetectionState.AUTO_DETECTING || viewModel.detectionState.value == DetectionState.MANUAL_DETECTING || viewModel.detectionState.value == DetectionState.NOT_STARTED) {
                // The preview and the captured image depend on opposite values of captured, so at
                // most one of them is shown. If detection is in another state and captured is
                // false, the box stays empty.
                if (!viewModel.captured.value) {
                    // The factory runs when this view is created. When captured turns true the
                    // view leaves the composition, and if the preview comes back later a new view
                    // is built.
                    AndroidView(
                        factory = CameraPreviewFactory(
                            viewModel,
                            cameraProviderFuture,
                            executor,
                            imageCapture,
                            cameraProvider,
                            lifecycleOwner,
                            captureUiType,
                            analyzer,
                            session,
                            preview
                        ),
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .testTag("Camera preview")
                    )
                }
            }
            if (viewModel.captured.value) {
                // Removes every use case bound to the provider before the still image is shown.
                // This call runs again on each recomposition for as long as captured stays true.
                cameraProvider.unbindAll()
                // Needs at least one stored image of the mapped type, and it must be a
                // DocumentImage. Otherwise last() or the cast throws. Passport, visa and travel
                // document types read DOCUMENT_FRONT.
                val imageBitmap = when (captureUiType) {
                    // Each branch takes the newest image of its mapped type, the last one in the
                    // list, and shows its bitmap.
                    CaptureUiType.DOCUMENT_FRONT -> (session.captured(
                        SessionImageType.DOCUMENT_FRONT
                    ).last() as DocumentImage).bitmap

                    CaptureUiType.DOCUMENT_BACK -> (session.captured(
                        SessionImageType.DOCUMENT_BACK
                    ).last() as DocumentImage).bitmap

                    CaptureUiType.VISA -> (session.captured(
                        SessionImageType.DOCUMENT_FRONT
                    ).last() as DocumentImage).bitmap

                    CaptureUiType.TRAVEL_DOCUMENT -> (session.captured(
                        SessionImageType.DOCUMENT_FRONT
                    ).last() as DocumentImage).bitmap

                    CaptureUiType.PASSPORT -> (session.captured(
                        SessionImageType.DOCUMENT_FRONT
                    ).last() as DocumentImage).bitmap

                    // Selfie capture reads the SELFIE list, and it must also hold a DocumentImage.
                    CaptureUiType.SELFIE -> (session.captured(
                        SessionImageType.SELFIE
                    ).last() as DocumentImage).bitmap
                }
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .testTag("Captured image view"),
                    contentAlignment = Alignment.Center
                ) {
                    // The bitmap is converted for Compose and centred in a box that fills the
                    // screen. The content description uses the same text as the test tag.
                    Image(
                        bitmap = imageBitmap.asImageBitmap(),
                        contentDescription = "Captured image view"
                    )
                }
            }
        }
    }
}
