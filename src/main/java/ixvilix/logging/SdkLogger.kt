/*
 * Keeps every message in an in-memory list, reports exceptions and errors as events to the
 * ActionStore, and passes the message to each logger in the set chosen for the current
 * environment. The message lambda is evaluated once per call, even if no logger prints it.
 */
package ixvilix.logging

import ixvilix.analytics.SimpleMapEntry
import ixvilix.api.LogEntry
import ixvilix.bootstrap.EnvironmentMarker
import ixvilix.bootstrap.EnvironmentType
import ixvilix.cache.Resolver
import ixvilix.config2.ActionStore

class SdkLogger : LogStore {
    companion object {
        val prodConfig = DefaultLoggers()
        val previewConfig = WarnInfoLoggers()
        val devConfig = DebugLoggers()

        // Picks the logger set and tag for the configured environment.
        fun forEnvironment() = when (Resolver.resolve<EnvironmentMarker>().environment.channel) {
            EnvironmentType.RELEASE -> LoggerConfig(prodConfig, "Verifier")
            EnvironmentType.BETA -> LoggerConfig(previewConfig, "Verifier-Preview")
            EnvironmentType.INTERNAL -> LoggerConfig(devConfig, "Verifier-Dev")
        }
    }

    internal val entries = mutableListOf<LogEntry>()

    fun log(severity: LogLevel, throwable: Throwable?, message: () -> String) {
        val text = message()

        entries += LogEntry(severity, text, "")

        // A throwable takes precedence over severity, so an ERROR logged with an exception is
        // recorded as on_exception, not on_error.
        val event = if (throwable != null) {
            SimpleMapEntry("on_exception", text)
        } else if (severity == LogLevel.ERROR) {
            SimpleMapEntry("on_error", text)
        } else {
            null
        }

        if (event != null) {
            Resolver.resolve<ActionStore>().addData(event)
        }

        // The tag comes from a separate forEnvironment() call for each logger, so the environment
        // is resolved again for every one.
        forEnvironment().config.loggers.forEach { logger ->
            logger.log(
                severity,
                text,
                forEnvironment().tag,
                throwable
            )
        }
    }
}
