/*
 * Ordered severities with one lazily built serializer in the companion.
 */
package ixvilix.logging

import kotlinx.serialization.KSerializer

/** Severity of a log entry, lowest first: sinks compare by declaration order. */
enum class LogLevel {
    DEBUG, INFO, WARN, ERROR;

    companion object {
        /**
         * PUBLICATION lets racing first calls each run the provider, but all of them then read the
         * first stored value.
         */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<LogLevel>> = lazy(LazyThreadSafetyMode.PUBLICATION, SeveritySerializerProvider)

        fun serializer(): KSerializer<LogLevel> = cachedSerializer.value
    }
}
