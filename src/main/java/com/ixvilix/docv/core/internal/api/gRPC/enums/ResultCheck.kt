/*
 * Converts an integer code into an accepted, declined or unspecified result. Unknown codes log a
 * debug message through the resolved LogStore and fall back to RESULT_CHECK_UNSPECIFIED, which
 * isDeclined treats as not declined.
 */
package com.ixvilix.docv.core.internal.api.gRPC.enums

import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.debug

enum class ResultCheck(val value: Int) {
    RESULT_CHECK_UNSPECIFIED(0),
    RESULT_CHECK_DECLINED(1),
    RESULT_CHECK_ACCEPTED(2);

    fun isDeclined(): Boolean = this == RESULT_CHECK_DECLINED

    companion object {
        fun fromInt(value: Int): ResultCheck {
            return entries.firstOrNull { it.value == value } ?: run {
                Resolver.resolve(LogStore::class).debug { "Result check not found." }
                RESULT_CHECK_UNSPECIFIED
            }
        }
    }
}
