/*
 * Strips every character other than word characters, hyphens, dots and spaces.
 */
package ixvilix.api

object FilenameSanitizer {
    private val UNSAFE_CHARS = Regex("[^\\w\\-. ]*")

    @JvmStatic
    fun sanitize(data: String): String = data.replace(UNSAFE_CHARS, "")
}
