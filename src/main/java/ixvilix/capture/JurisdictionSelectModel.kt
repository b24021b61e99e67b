/*
 * Lets the user choose a state or province, stores it in the session region next to the existing
 * country, and goes to capture instructions. getJurisdictionKind decides the wording: country "US"
 * gives STATE, and any other country or no region at all gives PROVINCE. The title and empty-list
 * texts also depend on DriverHealthVoterSwitchMap.documentTypeMap, looked up by the document
 * type's ordinal. Codes 1, 2 and 3 pick the DL, health card and voting card strings, and anything
 * else, null included, picks the ID card string.
 */
package ixvilix.capture

import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.DocumentRegion
import com.ixvilix.docv.core.ui.ICustomerConfig
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.sdk.R
import ixvilix.analytics.SimpleMapEntry
import ixvilix.api.StepType
import ixvilix.cache.Resolver
import ixvilix.effects.JurisdictionKind
import ixvilix.navigation.CaptureInstructionScreen

class JurisdictionSelectModel :
    CountrySelectionBaseViewModel(StepType.JURISDICTION_SELECT) {
    private val sessionLazy = Resolver.lazyResolve(ISession::class)

    private val session
        get() = sessionLazy.value

    override fun navigateNext(navController: NavController) {
        // Keeps the current country, or "" when no region is stored. For example, a region with
        // country "US" and a selection whose second is "TX" gives DocumentRegion("US", "TX").
        session.setDocumentRegion(
            DocumentRegion(
                (session.documentRegionOrNull()
                    ?: DocumentRegion("", "")).country, getSelectedCountry().second.toString(),
            ),
        )
        // Records the chosen value as analytics under user_action_jurisdiction_selection.
        finish(
            SimpleMapEntry(
                "user_action_jurisdiction_selection",
                selectedCountry.value.second.toString(),
            ),
        )
        navController.navigate(CaptureInstructionScreen.INSTANCE.route + "/false")
    }

    override fun getTitleResId(): Int =
        if (getJurisdictionKind() == JurisdictionKind.STATE) {
            // A null documentType, or an ordinal missing from the map, yields null and falls to
            // the else branch.
            when (session.documentType?.let { DriverHealthVoterSwitchMap.documentTypeMap[it.ordinal] }) {
                1 -> R.string.JURISDICTION_SELECTION_STATE_DL_TITLE
                2 -> R.string.STATE_SELECTION_HEALTH_CARD
                3 -> R.string.STATE_SELECTION_VOTING_CARD
                else -> R.string.STATE_SELECTION_ID_CARD
            }
        } else {
            when (session.documentType?.let { DriverHealthVoterSwitchMap.documentTypeMap[it.ordinal] }) {
                1 -> R.string.JURISDICTION_SELECTION_PROVINCE_DL_TITLE
                2 -> R.string.PROVINCE_SELECTION_HEALTH_CARD
                3 -> R.string.PROVINCE_SELECTION_VOTING_CARD
                else -> R.string.PROVINCE_SELECTION_ID_CARD
            }
        }

    override fun getEmptyListMessageResId(): Int {
        return if (getJurisdictionKind() == JurisdictionKind.STATE) {
            when (session.documentType?.let { DriverHealthVoterSwitchMap.documentTypeMap[it.ordinal] }) {
                1 -> R.string.STATE_SELECTION_EMPTY_LIST_DL
                2 -> R.string.STATE_SELECTION_ERROR_HEALTH_CARD
                3 -> R.string.STATE_SELECTION_ERROR_VOTING_CARD
                else -> R.string.STATE_SELECTION_ERROR_ID_CARD
            }
        } else {
            when (session.documentType?.let { DriverHealthVoterSwitchMap.documentTypeMap[it.ordinal] }) {
                1 -> R.string.PROVINCE_SELECTION_EMPTY_LIST_DL
                2 -> R.string.PROVINCE_SELECTION_ERROR_HEALTH_CARD
                3 -> R.string.PROVINCE_SELECTION_ERROR_VOTING_CARD
                else -> R.string.PROVINCE_SELECTION_ERROR_ID_CARD
            }
        }
    }

    override val placeholderResId get() =
        if (getJurisdictionKind() == JurisdictionKind.STATE) {
            R.string.JURISDICTION_SELECTION_STATE_PLACEHOLDER_TEXT
        } else {
            R.string.JURISDICTION_SELECTION_PROVINCE_PLACEHOLDER_TEXT
        }

    override fun getCountries(): List<String> {
        // Jurisdictions come straight from customer config with no label mapping, unlike
        // DocumentTypeSelectModel.
        return Resolver.resolve(ICustomerConfig::class).listOfJurisdictions
    }

    override fun getSupportedCountriesResId(): Int =
        if (getJurisdictionKind() == JurisdictionKind.STATE) {
            R.string.SUPPORTED_COUNTRIES
        } else {
            R.string.SUPPORTED_PROVINCES
        }

    /**
     * Only the country code is compared; for example, a region with country "CA" gives PROVINCE.
     */
    fun getJurisdictionKind() =
        when (session.documentRegionOrNull()?.country) {
            "US" -> JurisdictionKind.STATE
            else -> JurisdictionKind.PROVINCE
        }
}
