/*
 * Draws the capture-instruction screen inside a BoxWithConstraints, with an illustration banner on
 * top and a BottomSheetCard below. The session's document type, read once, and the model's selfie
 * flag choose the banner image, the title and the preparation text. Selfie mode wins over the
 * document type, and unlisted types fall back to generic ID resources. Between the two areas it
 * calls handleCameraPermissions with the same model. The card's body and actions come from
 * InstructionsBodyContent and InstructionRowsContent, both bound to this model.
 */
package ixvilix.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixvilix.docv.core.internal.structure.IVerificationFlow
import com.ixvilix.docv.core.ui.DocumentType
import com.ixvilix.docv.sdk.R
import ixvilix.cache.Resolver
import ixvilix.capture.InstructionViewModel
import ixvilix.components.BottomSheetCard
import ixvilix.components.InstructionStep
import ixvilix.config2.VerificationFlow

/**
 * Content of the main instructions screen: the instruction banner on top and the instruction sheet below.
 */
@Composable
internal fun BoxWithConstraintsScope.InstructionsContent (state: InstructionViewModel) {
    // Read once so the icon, title and instruction text all follow the same document type.
    val documentType = state.session.documentType

    // Selfie mode overrides the document type. Types without their own banner use the generic
    // government ID image.
    val icon = if (state.isSelfie) R.drawable.ic_selfie_instruction
    else {
        // Only passport, driving licence and visa have their own banners. RESIDENCE_PERMIT,
        // MILITARY_ID and the other types use the generic image, even though they get their own
        // title and text below.
        when (documentType) {
            DocumentType.PASSPORT -> R.drawable.ic_passport_instruction
            DocumentType.DRIVERS_LICENSE -> R.drawable.ic_dl_instruction
            DocumentType.VISA -> R.drawable.ic_visa_instruction
            else -> R.drawable.ic_gov_id_instruction
        }
    }
    // The banner takes the top 45% of the available height. With the sheet's 55% below, the two
    // split the height without overlapping.
    Box(
        modifier = Modifier
            .fillMaxHeight(0.45f)
            .fillMaxWidth()
            .align(Alignment.TopCenter)
    ) {
        // Bottom alignment keeps the image resting on the lower edge of the banner area, where the
        // sheet begins.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Bottom
        ) {
            // fillMaxSize with ContentScale.Fit scales the image to the banner area without
            // changing its proportions. BottomCenter alignment puts any spare space above the
            // image.
            Image(
                painter = painterResource(icon),
                modifier = Modifier
                    .testTag("Instruction banner")
                    .fillMaxSize(),
                contentDescription = "Instruction banner",
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.Fit,
            )
        }
    }
    // handleCameraPermissions gets the same model and is called on every composition of this
    // content, between the banner and the sheet.
    handleCameraPermissions(state)

    // Both fractions are taken of the BoxWithConstraints height. In an 800dp-tall area, for
    // example, this column gets 440dp and the banner 360dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .fillMaxHeight(0.55f),
        verticalArrangement = Arrangement.Top
    ) {
        // Selfie mode takes precedence. Any document type not listed here falls back to the ID
        // card title.
        val title = stringResource(
            if (state.isSelfie) R.string.SELFIE_TITLE else {
                // The enum and resource names differ for DRIVERS_LICENSE and VOTER_ID, which map
                // to DRIVER_LICENSE and VOTING_CARD.
                when (documentType) {
                    DocumentType.PASSPORT -> R.string.PASSPORT
                    DocumentType.DRIVERS_LICENSE -> R.string.DRIVER_LICENSE
                    DocumentType.VISA -> R.string.VISA
                    DocumentType.RESIDENCE_PERMIT -> R.string.RESIDENCE_PERMIT
                    DocumentType.MILITARY_ID -> R.string.MILITARY_ID
                    DocumentType.HEALTH_CARD -> R.string.HEALTH_CARD
                    DocumentType.TRAVEL_DOCUMENT -> R.string.TRAVEL_DOCUMENT
                    DocumentType.VOTER_ID -> R.string.VOTING_CARD
                    DocumentType.TAX_ID -> R.string.TAX_ID
                    else -> R.string.ID_CARD
                }
            }
        )
        // For selfies, the text depends on whether the flow is selfie-only. The flow is resolved
        // again on each composition that takes this branch.
        val instruction = stringResource(
            if (state.isSelfie){
                // The resolved flow must be a VerificationFlow. Any other implementation makes
                // this cast throw ClassCastException.
                if((Resolver.resolve<IVerificationFlow>() as VerificationFlow).isSelfieOnly()){
                    R.string.SELFIE_ONLY_PREPARATION_INSTRUCTION
                }else{
                    R.string.SELFIE_PREPARATION_INSTRUCTION
                }
            } else {
                // Passport uses the open-document preparation text. Unlisted types fall back to
                // the ID card instruction.
                when (documentType) {
                    // The first three types use *_PREPARATION_* strings and the rest use
                    // CAPTURE_INSTRUCTION_* strings. VOTER_ID again maps to the VOTING_CARD text.
                    DocumentType.DRIVERS_LICENSE -> R.string.DRIVER_LICENSE_PREPARATION_INSTRUCTION
                    DocumentType.PASSPORT -> R.string.PASSPORT_PREPARATION_OPEN_INSTRUCTION
                    DocumentType.VISA -> R.string.VISA_PREPARATION_INSTRUCTION
                    DocumentType.RESIDENCE_PERMIT -> R.string.CAPTURE_INSTRUCTION_RESIDENCE_PERMIT
                    DocumentType.MILITARY_ID -> R.string.CAPTURE_INSTRUCTION_MILITARY_ID
                    DocumentType.HEALTH_CARD -> R.string.CAPTURE_INSTRUCTION_HEALTH_CARD
                    DocumentType.TRAVEL_DOCUMENT -> R.string.CAPTURE_INSTRUCTION_TRAVEL_DOCUMENT
                    DocumentType.VOTER_ID -> R.string.CAPTURE_INSTRUCTION_VOTING_CARD
                    DocumentType.TAX_ID -> R.string.CAPTURE_INSTRUCTION_TAX_ID
                    else -> R.string.CAPTURE_INSTRUCTION_ID_CARD
                }
            }
        )

            // The sheet is shown as the capture-instruction step with no subtitle. Body and
            // actions both read the same state.
            BottomSheetCard(title = title, instructionText = instruction, currentStep = InstructionStep.CAPTURE_INSTRUCTION, body = { InstructionsBodyContent(state)() }, subtitle = null, actions = { InstructionRowsContent(state)() })


    }
}
