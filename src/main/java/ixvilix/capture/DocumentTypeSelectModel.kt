/*
 * Lets the user choose a secondary document type from a list served through the country-selection
 * base, then stores the choice in the session and routes onward. Types are listed by their
 * DocumentType names, except VOTER_ID, which appears as "VOTING_CARD"; navigateNext maps that
 * label back. Region selection follows only when the workflow enables it and the customer config
 * lists countries.
 */
package ixvilix.capture

import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.DocumentType
import com.ixvilix.docv.core.ui.ICustomerConfig
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.sdk.R
import ixvilix.api.StepType
import ixvilix.analytics.DocumentEvents
import ixvilix.cache.Resolver
import ixvilix.navigation.CaptureInstructionScreen
import ixvilix.navigation.CountrySelectionScreen

class DocumentTypeSelectModel :
    CountrySelectionBaseViewModel(StepType.OTHER_DOCUMENT_SELECT) {
    private val sessionLazy = Resolver.lazyResolve(ISession::class)

    val session: ISession
        get() = sessionLazy.value

    /**
     * Read once at construction, so the session is resolved at that time.
     */
    private val workflow = session.workflowOrNull()
    private val customerConfig = Resolver.resolve(ICustomerConfig::class)

    override fun navigateNext(navController: NavController) {
        // Any label other than "VOTING_CARD" goes through valueOf, which throws
        // IllegalArgumentException when no constant has that name.
        val type =
            when (getSelectedCountry().first.toString()) {
                "VOTING_CARD" -> DocumentType.VOTER_ID
                else -> DocumentType.valueOf(getSelectedCountry().first.toString())
            }
        finish(DocumentEvents.documentSelectionEvent(type))
        session.useDocumentType(type)
        val nextScreenUrl =
            if (workflow?.enableRegionSelection == true &&
                customerConfig.listOfCountries.isNotEmpty()
            ) {
                // Sets the stored region to null before the user is sent to region selection.
                session.setDocumentRegion(null)
                CountrySelectionScreen.INSTANCE.route
            } else {
                CaptureInstructionScreen.INSTANCE.route + "/false"
            }
        navController.navigate(nextScreenUrl)
    }

    override fun getEmptyListMessageResId() = R.string.GOVERNMENT_ID_SELECTION_ERROR

    override fun getTitleResId() = R.string.GOVERNMENT_ID_TYPE_SELECTION

    override val placeholderResId get() = R.string.SEARCH_FOR_DOCUMENT_TYPE

    override fun getCountries() =
        customerConfig.acceptedSecondaryDocumentTypes().map { t ->
            when (t) {
                DocumentType.VOTER_ID -> "VOTING_CARD"
                else -> t.name
            }
        }

    override fun getSupportedCountriesResId() = R.string.SUPPORTED_DOCUMENT_TYPES
}
