/*
 * Handles the document-type choice by recording it, completing the step and storing the type on
 * the session with a cleared region. It then navigates to country selection or straight to capture
 * instructions.
 */
package ixvilix.capture

import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.DocumentType
import com.ixvilix.docv.core.ui.ICustomerConfig
import com.ixvilix.docv.core.ui.ISession
import ixvilix.analytics.DocumentEvents
import ixvilix.api.StepType
import ixvilix.cache.Resolver
import ixvilix.lifecycle.CoreAccessor
import ixvilix.navigation.CaptureInstructionScreen
import ixvilix.navigation.CountrySelectionScreen

class DocumentSelectionViewModel : FlowViewModel(StepType.DOCUMENT_SELECT) {
    val sessionLazy = Resolver.lazyResolve<ISession>()
    private val session get() = sessionLazy.value
    /**
     * Reading session here resolves sessionLazy during construction, and the workflow is read only
     * once, so later workflow changes are not seen.
     */
    private val workflow = session.workflowOrNull()
    val customerConfig = Resolver.resolve<ICustomerConfig>()

    fun selectDocumentType(documentType: DocumentType, navController: NavController) {
        CoreAccessor.getCore().recordUserAction(type, documentType.name)
        finish(DocumentEvents.documentSelectionEvent(documentType))

        session.useDocumentType(documentType)

        // Reset the region before a country is selected.
        session.setDocumentRegion(null)

        val workflow = workflow
        // Country selection is shown only when the workflow exists, enables region selection, and
        // the customer has at least one country.
        val regionSelectionEnabled = workflow?.enableRegionSelection == true &&
                customerConfig.listOfCountries.isNotEmpty()

        navController.navigate(
            if (regionSelectionEnabled) {
                CountrySelectionScreen.INSTANCE.route
            } else {
                "${CaptureInstructionScreen.INSTANCE.route}/${false}"
            }
        )
    }
}
