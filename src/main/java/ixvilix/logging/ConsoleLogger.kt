/*
 * Prints entries at or above a minimum severity, ERROR by default, to standard output in
 * LogFormatter's layout.
 */
package ixvilix.logging

class ConsoleLogger(
    private val minSeverity: LogLevel = LogLevel.ERROR
) : LogSink {
    override fun log(severity: LogLevel, message: String, tag: String, throwable: Throwable?) {
        if (severity >= minSeverity) {
            val formatted = LogFormatter.format(severity, message, tag)
            println(formatted)
        }
    }
}
