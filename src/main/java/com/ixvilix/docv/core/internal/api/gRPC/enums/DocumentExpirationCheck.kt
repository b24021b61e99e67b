/*
 * Wraps the integer codes 0 to 2 as expiration-check results behind IDetectionType. fromInt
 * decodes an integer, and isExpired turns a constant into a yes-or-no answer.
 */
package com.ixvilix.docv.core.internal.api.gRPC.enums

import com.ixvilix.docv.core.internal.api.gRPC.IDetectionType
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.debug

enum class DocumentExpirationCheck(override val value: Int) : IDetectionType {
    DOCUMENT_EXPIRATION_CHECK_UNSPECIFIED(0), DOCUMENT_EXPIRATION_CHECK_EXPIRED(1), DOCUMENT_EXPIRATION_CHECK_VALID(2);

    /**
     * This is true only for EXPIRED. VALID and UNSPECIFIED, including codes that fromInt could not
     * match, both report false.
     */
    fun isExpired(): Boolean {
        return this == DOCUMENT_EXPIRATION_CHECK_EXPIRED
    }

    companion object {
        fun fromInt(value: Int): DocumentExpirationCheck {
            // An unmatched code is logged at debug level and falls back to UNSPECIFIED instead of
            // throwing.
            return entries.find { it.value == value }
                ?: run {
                    debug(Resolver.resolve(LogStore::class)) { "Document Expiration Type not found." }
                    DOCUMENT_EXPIRATION_CHECK_UNSPECIFIED
                }
        }
    }
}
