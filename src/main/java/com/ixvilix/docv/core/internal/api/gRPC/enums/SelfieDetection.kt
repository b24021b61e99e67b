/*
 * Maps integer codes to a selfie detection state that also serves as an IDetectionType. Unknown
 * codes log at debug level and fall back to SELFIE_UNSPECIFIED.
 */
package com.ixvilix.docv.core.internal.api.gRPC.enums

import com.ixvilix.docv.core.internal.api.gRPC.IDetectionType
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.debug

enum class SelfieDetection(override val value: Int) : IDetectionType {
    SELFIE_UNSPECIFIED(0),
    SELFIE_DETECTED(1);

    companion object {
        fun fromInt(value: Int): SelfieDetection {
            return entries.firstOrNull { it.value == value } ?: run {
                Resolver.resolve(LogStore::class).debug { "Selfie Detection type not found." }
                SELFIE_UNSPECIFIED
            }
        }

        /**
         * Zero counts as detected and every other value, including 1, counts as unspecified, which
         * is the reverse of what fromInt gives.
         */
        fun fromIntAsBoolean(value: Int): SelfieDetection {
            return if (value == 0) SELFIE_DETECTED else SELFIE_UNSPECIFIED
        }
    }
}
