/*
 * Supplies the country-selection screen for the current session's document type and routes onward
 * after a choice. The session, flow and customer configuration are resolved lazily on first use.
 * navigateNext stores the chosen country as the session's region with an empty jurisdiction,
 * completes the step with the country as analytics and clears the search. It then goes either to
 * jurisdiction selection or to capture instructions.
 */
package ixvilix.capture

import androidx.navigation.NavController
import com.ixvilix.docv.core.internal.structure.IVerificationFlow
import com.ixvilix.docv.core.ui.DocumentRegion
import com.ixvilix.docv.core.ui.DocumentType
import com.ixvilix.docv.core.ui.ICustomerConfig
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.sdk.R
import ixvilix.analytics.SimpleMapEntry
import ixvilix.api.StepType
import ixvilix.cache.Resolver
import ixvilix.config2.VerificationFlow
import ixvilix.effects.JurisdictionLevel
import ixvilix.navigation.CaptureInstructionScreen
import ixvilix.navigation.JurisdictionSelectionScreen

class CountrySelectionViewModel : CountrySelectionBaseViewModel(StepType.COUNTRY_SELECT) {
    private val session = Resolver.lazyResolve<ISession>()
    private val verificationFlow = Resolver.lazyResolve<IVerificationFlow>()
    private val customerConfig = Resolver.lazyResolve<ICustomerConfig>()

    /**
     * Each listed document type has its own title; any other type, such as ID_CARD, falls back to
     * the ID card title.
     */
    override fun getTitleResId(): Int {
        return when (session.value.documentType) {
            DocumentType.DRIVERS_LICENSE -> R.string.COUNTRY_SELECTION_DL_TITLE
            DocumentType.PASSPORT -> R.string.COUNTRY_SELECTION_PASSPORT_TITLE
            DocumentType.VISA -> R.string.COUNTRY_SELECTION_VISA_TITLE
            DocumentType.RESIDENCE_PERMIT -> R.string.COUNTRY_SELECTION_RESIDENCE_PERMIT
            DocumentType.MILITARY_ID -> R.string.COUNTRY_SELECTION_MILITARY_ID
            DocumentType.HEALTH_CARD -> R.string.COUNTRY_SELECTION_HEALTH_CARD
            DocumentType.TRAVEL_DOCUMENT -> R.string.COUNTRY_SELECTION_TRAVEL_DOCUMENT
            DocumentType.VOTER_ID -> R.string.COUNTRY_SELECTION_VOTING_CARD
            DocumentType.TAX_ID -> R.string.COUNTRY_SELECTION_TAX_ID
            else -> R.string.COUNTRY_SELECTION_ID_CARD
        }
    }

    override fun getSupportedCountriesResId(): Int {
        return R.string.SUPPORTED_COUNTRIES
    }

    /**
     * Returns the customer configuration's country list as is, with no filtering by document type
     * or search query.
     */
    override fun getCountries(): List<String> {
        return customerConfig.value.listOfCountries
    }

    override val placeholderResId: Int
        get() = R.string.COUNTRY_SELECTION_PLACEHOLDER_TEXT

    /**
     * Mirrors the title mapping: listed types get their own message, and every other type gets the
     * ID card message.
     */
    override fun getEmptyListMessageResId(): Int {
        return when (session.value.documentType) {
            DocumentType.DRIVERS_LICENSE -> R.string.COUNTRY_SELECTION_EMPTY_LIST_DL
            DocumentType.PASSPORT -> R.string.COUNTRY_SELECTION_EMPTY_LIST_PASSPORT
            DocumentType.VISA -> R.string.COUNTRY_SELECTION_EMPTY_LIST_VISA
            DocumentType.RESIDENCE_PERMIT -> R.string.COUNTRY_SELECTION_ERROR_RESIDENCE_PERMIT
            DocumentType.MILITARY_ID -> R.string.COUNTRY_SELECTION_ERROR_MILITARY_ID
            DocumentType.HEALTH_CARD -> R.string.COUNTRY_SELECTION_ERROR_HEALTH_CARD
            DocumentType.TRAVEL_DOCUMENT -> R.string.COUNTRY_SELECTION_ERROR_TRAVEL_DOCUMENT
            DocumentType.VOTER_ID -> R.string.COUNTRY_SELECTION_ERROR_VOTING_CARD
            DocumentType.TAX_ID -> R.string.COUNTRY_SELECTION_ERROR_TAX_ID
            else -> R.string.COUNTRY_SELECTION_ERROR_ID_CARD
        }
    }

    override fun navigateNext(navController: NavController) {
        // The region is written before the routing check below, which reads the country back
        // through documentRegionOrNull.
        session.value.setDocumentRegion(DocumentRegion(
            country = getSelectedCountry().first,
            jurisdiction = ""
        ))

        finish(SimpleMapEntry("user_action_country_selection", getSelectedCountry().first.toString()))

        clearSearch()

            // A jurisdiction level other than NONE needs a driver's licence, health card, voter ID
            // or ID card issued in US or CA; for example, PASSPORT with US gives NONE.
            verificationFlow.value.let {
                (it as VerificationFlow).let {
                    // Jurisdiction selection applies only to some document types issued in the US or Canada
                    val next =  if (session.value.documentType in listOf(
                            DocumentType.DRIVERS_LICENSE,
                            DocumentType.HEALTH_CARD,
                            DocumentType.VOTER_ID,
                            DocumentType.ID_CARD
                        ) && listOf("US", "CA").contains(session.value.documentRegionOrNull()?.country)
                    ) {
                        // STATE or PROVINCE follows isUsCountry on the flow, not the selected
                        // country directly, and only whether the level is NONE affects the route.
                        if (it.isUsCountry()) JurisdictionLevel.STATE else JurisdictionLevel.PROVINCE
                    } else {
                        JurisdictionLevel.NONE
                    }

                    // Example: DRIVERS_LICENSE with CA and a non-empty jurisdiction list opens
                    // jurisdiction selection, while the same choice with an empty list goes to
                    // capture instructions with the false flag.
                    val route = if (next != JurisdictionLevel.NONE
                       && customerConfig.value.listOfJurisdictions.isNotEmpty()
                    ) {
                        JurisdictionSelectionScreen.INSTANCE.route
                    } else {
                        "${CaptureInstructionScreen.INSTANCE.route}/false"
                    }

                    navController.navigate(route)
                }
            }
    }
}
