/*
 * Stores the customer's accepted documents and derives from them the countries and jurisdictions
 * offered for the session's current document type. updateCustomerConfig must run first: it stores
 * the response, sets the flow mode on the shared verification flow, and splits document types into
 * primary and secondary lists. Until it runs, every list is empty. The country and jurisdiction
 * lists are rebuilt on each read from the session, and they come back empty when the customer
 * accepts every option and the session is not a demo. reset clears the stored lists.
 */
package com.ixvilix.docv.core.ui

import com.ixvilix.docv.core.internal.structure.IVerificationFlow
import ixvilix.cache.Resolver
import ixvilix.config.AcceptedDocumentRegion
import ixvilix.config.AcceptedDocumentType
import ixvilix.config.CustomerConfigResponse
import ixvilix.config2.VerificationFlow
import ixvilix.config2.VerificationMode
import ixvilix.locale2.CountryId
import ixvilix.locale2.LocaleRegistry
import ixvilix.locale2.ProvinceId
import ixvilix.logging.LogStore
import ixvilix.logging.error

internal class CustomerConfig : ICustomerConfig {

    private val localizedStrings by Resolver.lazyResolve<LocaleRegistry>()
    private val session by Resolver.lazyResolve<ISession>()
    private val verificationFlow by Resolver.lazyResolve<IVerificationFlow>()
    /**
     * These counts of US_ and CA_ ProvinceId entries are fixed at construction; they tell whether
     * a list covers every state or province.
     */
    private val statesCount = ProvinceId.entries.count { it.name.startsWith("US_") }
    private val provincesCount = ProvinceId.entries.count { it.name.startsWith("CA_") }
    private var allDocuments = emptyList<AcceptedDocumentType>()
    private var primaryDocumentTypes = emptyList<DocumentType>()
    private var secondaryDocumentTypes = emptyList<DocumentType>()

    companion object {
        val PRIMARY_DOCUMENTS = listOf(
            DocumentType.DRIVERS_LICENSE,
            DocumentType.PASSPORT,
            DocumentType.VISA
        )
    }

    /**
     * True when Canada and the US are each either absent from the regions or list as many
     * jurisdictions as there are ProvinceId entries for that country.
     */
    private fun acceptsAllJurisdictions(): Boolean {
        val caJurisdictions = currentDocumentRegions.firstOrNull { it.countryCode == CountryId.CA.name }?.jurisdictions?.size ?: 0
        val usJurisdictions = currentDocumentRegions.firstOrNull { it.countryCode == CountryId.US.name }?.jurisdictions?.size ?: 0
        return (caJurisdictions == 0 || caJurisdictions == provincesCount) && (usJurisdictions == 0 || usJurisdictions == statesCount)
    }

    private fun List<String>.containsAllCountries() = size == CountryId.entries.size

    /**
     * Returns the regions of the first accepted document whose type equals the session's document
     * type. If none matches, it returns an empty list, and it also logs an error when a type was
     * set.
     */
    private val currentDocumentRegions: List<AcceptedDocumentRegion>
        get() {
            val documentType = session.documentType
            val foundRegions =
                allDocuments.find { it.documentType == documentType }?.regions
            // The value of this expression is discarded; it exists only to log a missing document
            // type.
            foundRegions ?: documentType?.let { currentDocumentType ->
                Resolver.resolve<LogStore>().error {
                    "Session document type $currentDocumentType not found in list of accepted document types"
                }
            }
            return foundRegions ?: emptyList()
        }


    override val listOfCountries: List<String>
        get() {
            val countries = mutableListOf<String>()
            for (region in currentDocumentRegions) {
                // This lambda is called at once. A country code that is not a CountryId name makes
                // valueOf throw; that is logged, and the region is skipped.
                val countryName = {
                    try {
                        localizedStrings.currentLocalized
                        val countryId = CountryId.valueOf(region.countryCode)
                        // A country's localized name is the string form of its id
                        countryId.toString()
                    } catch (e: Exception) {
                        Resolver.resolve<LogStore>().error { "No localized country found for ${region.countryCode}." }
                        null
                    }
                }()
                countryName?.run { countries.add(this) }
            }
            val listOfCountries = countries.sorted()
            return when {
                // containsAllCountries compares only the list's size with the number of CountryId
                // entries.
                listOfCountries.containsAllCountries() && acceptsAllJurisdictions() && !session.isDemo -> emptyList()
                else -> listOfCountries
            }
        }

    /**
     * Finds the CountryId matching the session's document region, takes that country's
     * jurisdictions, localizes and sorts them, and drops codes that cannot be localized.
     */
    override val listOfJurisdictions: List<String>
        get() {
            val documentRegion = session.documentRegionOrNull()

            val countryNameKey = getLocalizedCountryKey(documentRegion?.country)
            val jurisdictions = currentDocumentRegions.find { it.countryCode == countryNameKey.toString() }?.jurisdictions
            val listOfJurisdiction = jurisdictions?.mapNotNull {
                buildLocalizedJurisdiction(it)
            }?.sorted() ?: emptyList()
            return when {
                listOfJurisdiction.containsAllJurisdiction() && !session.isDemo -> emptyList()
                else -> listOfJurisdiction
            }
        }

    /**
     * Returns the first CountryId whose string form equals country, or null when country is null
     * or matches none.
     */
    fun getLocalizedCountryKey(country: String?): CountryId? {
        return CountryId.entries.find { countryId ->
            localizedStrings.currentLocalized
            countryId.toString() == country
        }
    }

    /**
     * Only document verification gives DOCUMENT_ONLY, and only selfie verification gives
     * SELFIE_ONLY; both or neither give STANDARD.
     */
    override fun updateCustomerConfig(response: CustomerConfigResponse) {
        (verificationFlow as VerificationFlow).flowMode = when {
            response.documentVerification && !response.selfieVerification -> VerificationMode.DOCUMENT_ONLY
            response.selfieVerification && !response.documentVerification -> VerificationMode.SELFIE_ONLY
            else -> VerificationMode.STANDARD
        }
        allDocuments = response.acceptedDocument
        val acceptedDocuments = response.acceptedDocument.map { it.documentType }

        val primaryDocs = mutableListOf<DocumentType>()
        val secondaryDocs = mutableListOf<DocumentType>()

        acceptedDocuments.forEach { docType ->
            if (PRIMARY_DOCUMENTS.contains(docType)) {
                primaryDocs.add(docType)
            } else {
                secondaryDocs.add(docType)
            }
        }

        // Primary types are sorted by their position in PRIMARY_DOCUMENTS, then by response order,
        // with duplicates removed: a response of VISA, PASSPORT, VISA yields PASSPORT, VISA.
        primaryDocumentTypes = primaryDocs.sortedWith(
            compareBy({ PRIMARY_DOCUMENTS.indexOf(it) }, { acceptedDocuments.indexOf(it) })
        ).distinct()
        // Secondary types keep response order and are not deduplicated.
        secondaryDocumentTypes = secondaryDocs
    }

    /**
     * An unprefixed code gets US_ in a US flow and CA_ otherwise; for example, TX becomes US_TX. A
     * result that is not a ProvinceId name is logged and returns null.
     */
    private fun buildLocalizedJurisdiction(code: String): String? {
        val prefixedCode = when {
            (verificationFlow as VerificationFlow).isUsCountry() && !code.startsWith("US_") -> "US_$code"
            !(verificationFlow as VerificationFlow).isUsCountry() && !code.startsWith("CA_") -> "CA_$code"
            else -> code
        }
        return try {
            localizedStrings.currentLocalized.getJurisdiction(ProvinceId.valueOf(prefixedCode))
        } catch (e: Exception) {
            Resolver.resolve<LogStore>().error { "No localized jurisdictions found for $prefixedCode." }
            null
        }
    }

    /**
     * Compares the count against the number of states in a US flow and against the number of
     * provinces otherwise.
     */
    private fun List<String>.containsAllJurisdiction() = if ((verificationFlow as VerificationFlow).isUsCountry()) {
        size == statesCount
    } else {
        size == provincesCount
    }

    override fun acceptedPrimaryDocumentTypes(): List<DocumentType> {
        return primaryDocumentTypes
    }

    override fun acceptedSecondaryDocumentTypes(): List<DocumentType> {
        return secondaryDocumentTypes
    }

    /**
     * Only the document lists are cleared; the flow mode set on the verification flow stays as it
     * was.
     */
    override fun reset() {
        allDocuments = emptyList()
        primaryDocumentTypes = emptyList()
        secondaryDocumentTypes = emptyList()
    }
}
