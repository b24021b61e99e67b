@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ixvilix.logging

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Encodes LogLevel under the IxvilixLogger.Severity serial name. This relies on internal kotlinx
 * API, hence the suppressed visibility checks.
 */
object SeveritySerializerProvider : () -> KSerializer<LogLevel> {
    override fun invoke(): KSerializer<LogLevel> = createSimpleEnumSerializer(
        "com.ixvilix.docv.core.internal.patterns.logging.IxvilixLogger.Severity",
        LogLevel.entries.toTypedArray()
    )
}
