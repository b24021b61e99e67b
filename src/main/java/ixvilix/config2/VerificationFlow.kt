/*
 * Answers questions about the current verification. It checks whether the session's document
 * region country equals the value the locale registry gives for CountryId.US, and whether flowMode
 * selects a document-only or selfie-only flow. flowMode starts as STANDARD and can be reassigned.
 */
package ixvilix.config2

import com.ixvilix.docv.core.internal.structure.IVerificationFlow
import com.ixvilix.docv.core.ui.ISession
import ixvilix.cache.Resolver
import ixvilix.locale2.CountryId
import ixvilix.locale2.LocaleRegistry

class VerificationFlow : IVerificationFlow {
    private val session by Resolver.lazyResolve(ISession::class)
    private val localizer by Resolver.lazyResolve(LocaleRegistry::class)
    var flowMode = VerificationMode.STANDARD
    fun isUsCountry(): Boolean =
        session.documentRegionOrNull()?.country == localizer.currentLocalized[CountryId.US]

    fun isDocumentOnly(): Boolean =
        flowMode == VerificationMode.DOCUMENT_ONLY

    fun isSelfieOnly(): Boolean =
        flowMode == VerificationMode.SELFIE_ONLY
}
