/*
 * Wraps the integer codes 0 to 2 as document-support results behind IDetectionType. fromInt
 * decodes an integer, and isDeclined reports whether a constant is a rejection.
 */
package com.ixvilix.docv.core.internal.api.gRPC.enums

import com.ixvilix.docv.core.internal.api.gRPC.IDetectionType
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.debug

enum class DocumentSupportCheck(override val value: Int) : IDetectionType {
    DOCUMENT_SUPPORT_CHECK_UNSPECIFIED(0), DOCUMENT_SUPPORT_CHECK_DECLINED(1), DOCUMENT_SUPPORT_CHECK_ACCEPTED(2);

    /**
     * This is true only for DECLINED. An unmatched code that fromInt turned into UNSPECIFIED does
     * not count as declined.
     */
    fun isDeclined(): Boolean {
        return this == DOCUMENT_SUPPORT_CHECK_DECLINED
    }

    companion object {
        fun fromInt(value: Int): DocumentSupportCheck {
            // A code outside 0 to 2, for example -1, logs a debug message and returns UNSPECIFIED.
            return entries.find { it.value == value }
                ?: run {
                    debug(Resolver.resolve(LogStore::class)) { "Document Support Type not found." }
                    DOCUMENT_SUPPORT_CHECK_UNSPECIFIED
                }
        }
    }
}
