/*
 * Wraps the integer codes 0 to 3 as document detection constants (front, back, passport) behind
 * IDetectionType, with a lookup from an integer back to its constant.
 */
package com.ixvilix.docv.core.internal.api.gRPC.enums

import com.ixvilix.docv.core.internal.api.gRPC.IDetectionType
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.debug

enum class DocumentDetection(override val value: Int) : IDetectionType {
    DOCUMENT_UNSPECIFIED(0), DOCUMENT_FRONT(1), DOCUMENT_BACK(2), DOCUMENT_PASSPORT(3);

    companion object {
        fun fromInt(value: Int): DocumentDetection {
            // An unknown code, for example 7, is logged at debug level and maps to
            // DOCUMENT_UNSPECIFIED, so callers never get null.
            return entries.find { it.value == value }
                ?: run {
                    debug(Resolver.resolve(LogStore::class)) { "Document Detection Type not found." }
                    DOCUMENT_UNSPECIFIED
                }
        }
    }
}
