/*
 * Picks the top area of the capture instruction screen, either a plain coloured spacer or a
 * back-navigation bar. The choice combines the showSpacer flag with the verification flow resolved
 * during composition. Both options use the view model's background colour, so the top area matches
 * the screen beneath it.
 */
package ixvilix.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavController
import com.ixvilix.docv.core.internal.structure.IVerificationFlow
import com.ixvilix.docv.sdk.R
import ixvilix.cache.Resolver
import ixvilix.capture.InstructionViewModel
import ixvilix.components.BackNavigationTopAppBar
import ixvilix.config2.VerificationFlow

internal class CaptureInstructionTopBar(
    private val showSpacer: Boolean,
    private val captureState: InstructionViewModel,
    private val navController: NavController
) {

    /**
     * The flow is resolved on every composition of this bar rather than stored. The resolved
     * object is cast to VerificationFlow, so whatever is registered for IVerificationFlow must be
     * of that type or the cast throws.
     */
    @Composable
    operator fun invoke() {
        // The spacer replaces the back bar only when asked for and the flow is not selfie-only; a
        // selfie-only flow always gets the back bar.
        val useSpacer = showSpacer
                && !(Resolver.resolve(IVerificationFlow::class) as VerificationFlow).isSelfieOnly()
        if (useSpacer) {
            // Full-width spacer at size_56 height, tinted with the same background color the back bar
            // uses.
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.size_56))
                    .fillMaxWidth()
                    .background(captureState.backgroundColor)
            )
        } else {
            // Only this branch receives the NavController. The spacer branch draws no control the
            // user can act on.
            BackNavigationTopAppBar(navController = navController, background = captureState.backgroundColor)
        }
    }
}
