package ixvilix.api

import kotlinx.serialization.Serializable
import ixvilix.logging.LogLevel

/**
 * The stack trace defaults to empty, so an entry can be logged without an exception.
 */
@Serializable
data class LogEntry(
    val type: LogLevel,
    val message: String,
    val stackTrace: String = ""
) {
    override fun toString(): String = "Log(type=$type, message=$message, stackTrace=$stackTrace)"
}
