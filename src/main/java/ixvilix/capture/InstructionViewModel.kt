/*
 * Handles the camera permission result on the selfie or document instruction screen and picks that
 * screen's background colour. The isSelfie flag chooses the step type given to FlowViewModel, the
 * capture route and the colour. For documents, both the route and the colour are read from
 * session.documentType each time they are evaluated.
 */
package ixvilix.capture

import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.DocumentType
import com.ixvilix.docv.core.ui.ISession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ixvilix.api.StepType
import ixvilix.cache.Resolver
import ixvilix.theme.ThemePalette

class InstructionViewModel(
    private val navController: NavController,
    val isSelfie: Boolean,
) : FlowViewModel(if (isSelfie) StepType.SELFIE_INSTRUCTION else StepType.DOCUMENT_INSTRUCTION) {

    val session: ISession = Resolver.resolve(ISession::class)

    private val _loading = MutableStateFlow(false)

    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /** The loading flag the screen sets while it asks for the camera permission. */
    val loadingState: MutableStateFlow<Boolean> get() = _loading

    /**
     * On grant this clears loading and calls finish(null) before navigating. For example, isSelfie
     * false with PASSPORT goes to "passport_capture_screen", and any type not listed goes to
     * "front_id_capture_screen". On denial it clears loading and opens the denied screen without
     * calling finish.
     */
    fun onPermissionResult(granted: Boolean) {
        if (granted) {
            _loading.value = false
            finish(null)
            navController.navigate(
                if (isSelfie) "selfie_capture_full_screen"
                else when (session.documentType) {
                    DocumentType.DRIVERS_LICENSE -> "front_id_capture_screen"
                    DocumentType.TRAVEL_DOCUMENT, DocumentType.VISA, DocumentType.PASSPORT -> "passport_capture_screen"
                    else -> "front_id_capture_screen"
                }
            )
        } else {
            _loading.value = false
            navController.navigate("camera_permission_denied_screen")
        }
    }

    /**
     * The screen's background colour is chosen per document type from ThemePalette, and VISA
     * shares the selfie colour.
     */
    val backgroundColor: Color get() = if (isSelfie) {
        ThemePalette.Palette05
    } else {
        // PASSPORT is not listed here, so it takes the else colour, although onPermissionResult
        // routes it together with TRAVEL_DOCUMENT and VISA.
        when (session.documentType) {
            DocumentType.DRIVERS_LICENSE -> ThemePalette.Palette16
            DocumentType.TRAVEL_DOCUMENT -> ThemePalette.Palette15
            DocumentType.VISA -> ThemePalette.Palette05
            else -> ThemePalette.Palette03
        }
    }
}
