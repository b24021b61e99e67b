/*
 * Maps integer codes to a three-state quality check. fromInt logs at debug level and falls back to
 * UNSPECIFIED on unknown codes, and isPassed holds only for PASSED.
 */
package com.ixvilix.docv.core.internal.api.gRPC.enums

import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.debug

enum class QualityCheck(val value: Int) {
    QUALITY_CHECK_UNSPECIFIED(0),
    QUALITY_CHECK_FAILED(1),
    QUALITY_CHECK_PASSED(2);

    val isPassed: Boolean get() = this == QUALITY_CHECK_PASSED

    companion object {
        fun fromInt(value: Int): QualityCheck {
            return entries.firstOrNull { it.value == value } ?: run {
                Resolver.resolve(LogStore::class).debug { "Quality Check Type not found." }
                QUALITY_CHECK_UNSPECIFIED
            }
        }

        /**
         * Zero means passed and anything else means failed, so 2 gives FAILED here but PASSED
         * through fromInt.
         */
        fun fromIntAsBoolean(value: Int): QualityCheck {
            return if (value == 0) QUALITY_CHECK_PASSED else QUALITY_CHECK_FAILED
        }
    }
}
