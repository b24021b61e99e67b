/*
 * Draws the completion screen inside a caller-supplied ConstraintLayout scope as four constrained
 * columns: a header with an optional logo and a title, a centred illustration, an instruction text
 * and a continue button. Each column gets its reference from one createRefs call and its modifier
 * built within the constraint scope. The illustration is placed relative to the header and button
 * references, and the instruction is placed relative to the illustration. The title and
 * instruction wording switch between selfie-only and document variants by asking the resolved
 * verification flow. Pressing the button runs SendResponseAction with the stored activity and
 * response values.
 */
package ixvilix.screens

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ixvilix.docv.core.internal.structure.IVerificationFlow
import com.ixvilix.docv.sdk.R
import ixvilix.components.CustomLogo
import ixvilix.components.ButtonWithCornerRadius
import ixvilix.components.TextItem
import ixvilix.cache.Resolver
import ixvilix.config2.VerificationFlow
import ixvilix.effects.ActivityFlowHandler
import ixvilix.capture.ThemedSessionState
import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette

/**
 * The responseType, responseCode and responseMessage fields play no part in the layout and are
 * only passed through to SendResponseAction for the continue button. The screenWidth value is read
 * as dp when the image is sized.
 */
internal class DoneScreenContent(private val  constraintScope: ConstraintLayoutScope,
                                 private val icon: Int?,
                                 private val viewState: ThemedSessionState,
                                 private val screenWidth: Float,
                                 private val activity: Activity,
                                 private val responseType: ActivityFlowHandler,
                                 private val responseCode: Int,
                                 private val responseMessage: String
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {

        // The destructuring takes the first four references. All of them come from this one scope
        // so the constrainAs calls below can link to each other.
        val (topSpacer, doneScreenImageRef, doneScreenInstructionRef,  buttonRef) =  constraintScope.createRefs()

        val topSpacerModifier = with(constraintScope) {
            Modifier
                .padding(top = dimensionResource(R.dimen.size_24), bottom = dimensionResource(R.dimen.size_16))
                .constrainAs(topSpacer, ConstrainToParentTopStart)
        }
        Column(
            topSpacerModifier,
            Arrangement.Top) {

            // A non-null icon resource draws the logo. A null icon falls back to a size_32 spacer,
            // so the title still has vertical space above it.
            icon?.also { res -> CustomLogo(Modifier.fillMaxWidth(), res) } ?: run {

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_32)))
            }

            // The flow is fetched from Resolver on every composition and cast to VerificationFlow.
            // If isSelfieOnly is true, SELFIE_SUBMITTED is shown; otherwise
            // DOCUMENTATION_SUBMITTED is shown.
            TextItem(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = dimensionResource(R.dimen.size_24), bottom = 0.dp)
                .testTag("Done screen title text"),
                text = stringResource(
                    if ((Resolver.resolve(IVerificationFlow::class) as VerificationFlow).isSelfieOnly())
                        R.string.SELFIE_SUBMITTED else R.string.DOCUMENTATION_SUBMITTED
                ),
                font = AppTypographyHolder.TYPOGRAPHY.h3,
                color = viewState.run { ThemePalette.Palette13 },
                align = TextAlign.Center
            )
            // This gap sits below the title and is the last child of the header column.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_8)))

        }

        // The remember call is keyed on topSpacer and buttonRef. The TopBelowConstraint instance
        // is reused across recompositions and is rebuilt only when either reference changes.
        val imageContainerModifier = with(constraintScope) {
            Modifier
                .constrainAs(doneScreenImageRef, remember(topSpacer, buttonRef) { TopBelowConstraint(topSpacer, buttonRef) })
                .fillMaxSize()
        }
        Column(
            modifier = imageContainerModifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // The width is two thirds of screenWidth taken as dp; for example, a screenWidth of
            // 360 gives 240 dp.
            Image(
                painter = painterResource(R.drawable.done_screen_image),
                contentDescription = "",
                modifier = Modifier
                    .width((screenWidth * 2 / 3).dp)
                    .testTag("Done screen image"))
        }

        // The instruction column is constrained through BottomConstraintLambda, built from the
        // image reference and remembered for as long as that reference is the same.
        val instructionModifier = with(constraintScope) {
            Modifier
                .constrainAs(doneScreenInstructionRef, remember(doneScreenImageRef) { BottomConstraintLambda(doneScreenImageRef) })
        }
        Column (
            instructionModifier,
            Arrangement.Top) {

            // This size_72 spacer comes first in a top-arranged column, so it pushes the
            // instruction text down from the column's constrained top.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_72)))

            // The flow is resolved again here for the same selfie-only check as the title, and the
            // result selects the instruction string.
            TextItem(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.CenterHorizontally)
                .testTag("Done screen instruction text"),
                text = stringResource(
                    if ((Resolver.resolve(IVerificationFlow::class) as VerificationFlow).isSelfieOnly())
                        R.string.DONE_SCREEN_SELFIE_ONLY_INSTRUCTION else R.string.DONE_SCREEN_INSTRUCTION
                ),
                font = AppTypographyHolder.TYPOGRAPHY.body1,
                color = viewState.run { ThemePalette.Palette11 },
                align = TextAlign.Center
            )
        }

        // The buttonRef reference is also a key of the image constraint above, so the
        // illustration's placement depends on where this column is placed.
        val buttonContainerModifier = with(constraintScope) {
            Modifier
                .wrapContentSize()
                .constrainAs(buttonRef, LinkToParentBottomStart)
        }
        Column(
            modifier =buttonContainerModifier,
            verticalArrangement = Arrangement.Top) {

            // The click action is a SendResponseAction that receives the view state, the activity
            // and all three response values.
            ButtonWithCornerRadius(
                SendResponseAction(viewState, activity, responseType, responseCode, responseMessage),
                viewState.type,
                R.string.CONTINUE_BUTTON,
                modifier = Modifier.testTag("Done button").padding(bottom = dimensionResource(R.dimen.size_24)))
        }
    }
}
