/*
 * Formats one line, for example "tag: ERROR - msg" plus a newline.
 */
package ixvilix.logging

object LogFormatter {
    fun format(severity: LogLevel, message: String, tag: String): String {
        return "$tag: $severity - $message\n"
    }
}
