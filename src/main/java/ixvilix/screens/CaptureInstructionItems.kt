/*
 * Builds the instruction rows and start button of the capture instructions sheet, and handles the
 * camera permission prompt. instructionsRowItems picks string resources by selfie mode and
 * document type, then draws one icon-and-text row per string, choosing the icon by row position.
 * startButton hands the click to CameraPermissionCheckLambda. handleCameraPermissions watches the
 * view model's loading state; while it is true, it records that the camera permission was asked
 * and requests it, passing the outcome to PermissionResultLambda.
 */
package ixvilix.screens

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.DocumentType
import com.ixvilix.docv.sdk.R
import ixvilix.capture.InstructionViewModel
import ixvilix.components.ButtonWithCornerRadius
import ixvilix.components.TextItem
import ixvilix.effects.LaunchedSheetEffectHost.showLaunchedSheetEffect
import ixvilix.permission.requestPermission
import ixvilix.theme.AppTypography
import ixvilix.theme.palette13

/**
 * The number of rows follows the chosen list: two for a selfie and three for every document type,
 * each with 16 of space above it.
 */
@Composable
fun instructionsRowItems(viewModel: InstructionViewModel) {
    // The order of each list matters because icons are picked by position. Entry 0 pairs with the
    // document or setup icon, entry 1 with the camera icon, and entry 2 with the flash icon.
    var resources: List<Int> 
    // Selfie mode takes priority over the document type, so a selfie session never reads
    // session.documentType for its strings.
    if (viewModel.isSelfie) {
        resources = listOf(
            R.string.POSITION_FACE_DIRECTLY,
            R.string.AVOID_BUSY_BACKGROUNDS
        )
    } else {
        // A null document type matches none of the branches below and falls through to the ID card
        // strings.
        val documentType: DocumentType? = viewModel.session.documentType
        // Only the first two strings differ between document types; the third is always
        // AVOID_GLARE_SHADOWS, matching the flash icon in position 2.
        if (documentType == DocumentType.DRIVERS_LICENSE) {
            resources = listOf(
                R.string.PLACE_DRIVERS_LICENSE,
                R.string.CHECK_DRIVERS_LICENSE_GUIDELINES,
                R.string.AVOID_GLARE_SHADOWS
            )
        } else if (documentType == DocumentType.PASSPORT) {
            // Passports and visas use MAKE_SURE_INFO_IS_VISIBLE instead of a PLACE_ string, and
            // only their guideline string differs.
            resources = listOf(
                R.string.MAKE_SURE_INFO_IS_VISIBLE,
                R.string.CHECK_PASSPORT_GUIDELINES,
                R.string.AVOID_GLARE_SHADOWS
            )
        } else if (documentType == DocumentType.VISA) {
            resources = listOf(
                R.string.MAKE_SURE_INFO_IS_VISIBLE,
                R.string.CHECK_VISA_GUIDELINES,
                R.string.AVOID_GLARE_SHADOWS
            )
        } else if (documentType == DocumentType.RESIDENCE_PERMIT) {
            resources = listOf(
                R.string.PLACE_RESIDENCE_PERMIT,
                R.string.CHECK_RESIDENCE_PERMIT_GUIDELINES,
                R.string.AVOID_GLARE_SHADOWS
            )
        } else if (documentType == DocumentType.MILITARY_ID) {
            resources = listOf(
                R.string.PLACE_MILITARY_ID,
                R.string.CHECK_MILITARY_ID_GUIDELINES,
                R.string.AVOID_GLARE_SHADOWS
            )
        } else if (documentType == DocumentType.HEALTH_CARD) {
            resources = listOf(
                R.string.PLACE_HEALTH_CARD,
                R.string.CHECK_HEALTH_CARD_GUIDELINES,
                R.string.AVOID_GLARE_SHADOWS
            )
        } else if (documentType == DocumentType.TRAVEL_DOCUMENT) {
            resources = listOf(
                R.string.PLACE_TRAVEL_DOCUMENT,
                R.string.CHECK_TRAVEL_DOCUMENT_GUIDELINES,
                R.string.AVOID_GLARE_SHADOWS
            )
        } else if (documentType == DocumentType.VOTER_ID) {
            resources = listOf(
                R.string.PLACE_VOTING_CARD,
                R.string.CHECK_VOTING_CARD_GUIDELINES,
                R.string.AVOID_GLARE_SHADOWS
            )
        } else if (documentType == DocumentType.TAX_ID) {
            resources = listOf(
                R.string.PLACE_TAX_ID,
                R.string.CHECK_TAX_ID_GUIDELINES,
                R.string.AVOID_GLARE_SHADOWS
            )
        } else {
            // This is the fallback for a null type and for any type not listed above.
            resources = listOf(
                R.string.PLACE_ID_CARD,
                R.string.CHECK_ID_CARD_GUIDELINES,
                R.string.AVOID_GLARE_SHADOWS
            )
        }
    }
    
    // resources is assigned on every path above, which is what lets the uninitialized var be read
    // here.
    val iterator: Iterator<Int> = resources.iterator()
    var index: Int = 0
    while (iterator.hasNext()) {
        // Takes a copy of the counter before it is incremented, so the row's lambdas see this
        // row's own position. The first row sees 0, the second 1, the third 2.
        val rowIndex: Int = index
        index = index + 1
        // next() is called exactly once per pass, pairing each text id with the rowIndex taken
        // just above.
        val textId: Int = iterator.next()
        // The spacer comes before each row, so the list starts with a gap below whatever precedes
        // it and ends directly on the last row.
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.size_16))
        )
        // Every row carries the same test tag, so tests see one node per instruction under this
        // tag.
        Row(
            modifier = Modifier.wrapContentSize().testTag("Instructions view"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = {
                Box(
                    modifier = Modifier.background(
                        color = viewModel.backgroundColor,
                        shape = CircleShape
                    ).size(dimensionResource(R.dimen.size_30)),
                    content = {
                        var drawable: Int
                        if (viewModel.isSelfie) {
                            // Selfie mode has only two strings: row 0 gets the setup icon and
                            // every later row gets the background icon.
                            drawable = if (rowIndex == 0) R.drawable.ic_selfie_setup else R.drawable.ic_avoid_bg
                        } else {
                            // This reads session.documentType again and must pick the same type as
                            // the string branches above, so that icon and text describe the same
                            // document. For VISA, row 1 pairs CHECK_VISA_GUIDELINES with
                            // ic_camera_setup.
                            val documentType: DocumentType? = viewModel.session.documentType
                            // Passports and visas share the passport illustration
                            if (documentType == DocumentType.PASSPORT || documentType == DocumentType.VISA) {
                                // This list is indexed by row position, so it must have at least
                                // as many entries as the instruction list above. Every non-selfie
                                // branch builds exactly three strings, so rowIndex stays in 0..2. A
                                // fourth string would make get throw IndexOutOfBoundsException.
                                drawable = listOf(
                                    R.drawable.ic_passport_setup,
                                    R.drawable.ic_camera_setup,
                                    R.drawable.ic_flash_setup
                                ).get(rowIndex)
                            } else {
                                // Every non-passport, non-visa document shares the driver's
                                // licence illustration in position 0.
                                drawable = listOf(
                                    R.drawable.ic_dl_setup,
                                    R.drawable.ic_camera_setup,
                                    R.drawable.ic_flash_setup
                                ).get(rowIndex)
                            }
                        }
                        Icon(
                            imageVector = ImageVector.vectorResource(drawable),
                            contentDescription = "Instruction icon",
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                )
                Column(
                    modifier = Modifier.wrapContentSize().align(Alignment.CenterVertically).padding(start = dimensionResource(R.dimen.size_16)),
                    verticalArrangement = Arrangement.Top,
                    content = {
                        TextItem(
                            modifier = Modifier.wrapContentSize().testTag("Instruction text").padding(bottom = dimensionResource(R.dimen.size_4)),
                            stringRes = stringResource(textId),
                            textStyle = AppTypography.subtitle2,
                            textColor = palette13,
                            alignment = TextAlign.Start
                        )
                    }
                )
            }
        )
    }
}

/**
 * The button only forwards the click. CameraPermissionCheckLambda receives the context and view
 * model, so any permission check happens when the button is tapped, not during composition.
 */
@Composable
fun startButton(viewModel: InstructionViewModel) {
    // The context is read during composition because the click lambda cannot read composition
    // locals itself.
    val context: Context = LocalContext.current
    // The button fills the width with 8 of bottom padding, and its test tag marks it as the
    // sheet's primary button.
    ButtonWithCornerRadius(
        onClick = CameraPermissionCheckLambda(context, viewModel),
        type = viewModel.type,
        buttonText = R.string.START_BUTTON,
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = dimensionResource(R.dimen.size_8)).testTag("Bottom sheet primary button")
    )
}

/**
 * Because loading is collected as state, a new loadingState value recomposes this function and
 * evaluates the if again.
 */
@Composable
fun handleCameraPermissions(viewModel: InstructionViewModel) {
    val context: Context = LocalContext.current
    // Calling collectAsState without an initial value requires loadingState to be a StateFlow,
    // whose current value seeds the State.
    val isLoading: State<Boolean> = viewModel.loadingState.collectAsState()
    // Mode 0 is Context.MODE_PRIVATE. The file name and key must match wherever the flag is read
    // back.
    val preferences: SharedPreferences = context.getSharedPreferences(
        "Camera permission preference",
        0
    )
    // The preference flag is written before requestPermission is called, so it is recorded
    // whatever the outcome of the request. This block runs on each recomposition while loading is
    // true.
    if (isLoading.value) {
        // apply() updates the in-memory preferences at once but writes to disk asynchronously, so
        // the write may finish after the permission request starts.
        val edit: SharedPreferences.Editor = preferences.edit()
        edit.putBoolean("Camera permission asked", true)
        edit.apply()
        // requestPermission is composable, so calling it only inside the if removes it from
        // composition once loading turns false. Its handler builds a PermissionResultLambda for
        // viewModel and passes it the StateBase outcome.
        requestPermission(
            context = context,
            permissionName = "android.permission.CAMERA",
            userFeedback = "Camera permission denied",
            permissionsResultHandler = { allGranted -> PermissionResultLambda(viewModel)(allGranted);
            }
        )
    }
}
