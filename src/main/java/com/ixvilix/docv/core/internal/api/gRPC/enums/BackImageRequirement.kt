/*
 * Wraps the integer codes 0, 1 and 2 as back-image requirement constants behind IDetectionType,
 * and converts an integer back into its constant.
 */
package com.ixvilix.docv.core.internal.api.gRPC.enums

import com.ixvilix.docv.core.internal.api.gRPC.IDetectionType
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.debug

enum class BackImageRequirement(override val value: Int) : IDetectionType {
    BACK_IMAGE_REQUIREMENT_UNSPECIFIED(0),
    BACK_IMAGE_REQUIREMENT_NOT_REQUIRED(1),
    BACK_IMAGE_REQUIREMENT_REQUIRED(2);

    companion object {
        fun fromInt(value: Int): BackImageRequirement {
            // Searches the entries linearly. An unmatched code such as 5 logs a debug message and
            // yields UNSPECIFIED rather than null or an exception.
            return entries.find { it.value == value }
                ?: run {
                    debug(Resolver.resolve(LogStore::class)) { "Back Image Requirement not found." }
                    BACK_IMAGE_REQUIREMENT_UNSPECIFIED
                }
        }
    }
}
