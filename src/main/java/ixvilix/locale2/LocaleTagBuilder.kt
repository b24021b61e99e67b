/*
 * Joins language, script and country with hyphens, skipping null or empty parts: ("en", "", "US")
 * gives "en-US".
 */
package ixvilix.locale2

object LocaleTagBuilder {
    fun buildLocaleTag(language: String, script: String?, country: String?): String {
        val sb = StringBuilder()
        sb.append(language)
        if (script?.isNotEmpty() == true) {
            sb.append("-$script")
        }
        if (country?.isNotEmpty() == true) {
            sb.append("-$country")
        }
        return sb.toString()
    }
}
